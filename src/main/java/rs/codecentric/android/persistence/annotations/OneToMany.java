package rs.codecentric.android.persistence.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies many valued relationship to another entity
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface OneToMany {
	/**
	 * Defines type of fetch to be used for this one to many relationship
	 * @return type of fetch (EAGER or LAZY)
	 */
	public FetchType fetch() default FetchType.LAZY;
	/**
	 * Type of cascades to be performed for persist, update or delete operation
	 * on this field
	 * @return cascades to be performed on related field
	 */
	public CascadeType[] cascade() default {};
}
