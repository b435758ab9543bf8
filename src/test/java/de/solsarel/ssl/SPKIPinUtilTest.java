/*
 * Checks SPKIPinUtil's pin matching with two new self-signed RSA certificates. The SHA-1 digest of
 * the first certificate's encoded public key is written in the pin format and put second in the
 * list, after an unrelated entry. Only that certificate may count as known.
 */
package de.solsarel.ssl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.junit.Test;

public class SPKIPinUtilTest {

	@Test
	public void onlyACertificateWithAPinnedKeyIsKnown() throws Exception {
		X509Certificate pinned = selfSigned();
		X509Certificate other = selfSigned();
		StringBuilder fingerprint = new StringBuilder();
		// Each byte becomes two lowercase hex digits plus a space; for example 10 gives "0a " and
		// -1 gives "ff ". The pin therefore ends with a trailing space.
		for (byte b : MessageDigest.getInstance("SHA-1").digest(pinned.getPublicKey().getEncoded())) {
			fingerprint.append(String.format("%02x ", b));
		}
		SPKIPinUtil pins = new SPKIPinUtil();
		// The matching entry comes second, so the lookup has to search past the first entry.
		pins.setKnownFingerprints(new String[] { "29 7c 40 b1 0a 37 b7 d1 b0 7c b3 3b 44 f6 44 70 64 4d d5 02",
				fingerprint.toString() });

		assertTrue(pins.isKnownCertificate(pinned));
		assertFalse(pins.isKnownCertificate(other));
	}

	/**
	 * Both certificates share serial number, subject and issuer, so only their keys tell them
	 * apart. They are valid from the epoch until one day (86400000 ms) after creation.
	 */
	@SuppressWarnings("deprecation")
	private static X509Certificate selfSigned() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keys = generator.generateKeyPair();
		X509V1CertificateGenerator certificate = new X509V1CertificateGenerator();
		certificate.setSerialNumber(BigInteger.ONE);
		certificate.setIssuerDN(new X500Principal("CN=127.0.0.1"));
		certificate.setSubjectDN(new X500Principal("CN=127.0.0.1"));
		certificate.setNotBefore(new Date(0));
		certificate.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
		certificate.setPublicKey(keys.getPublic());
		certificate.setSignatureAlgorithm("SHA256withRSA");
		return certificate.generate(keys.getPrivate());
	}
}
