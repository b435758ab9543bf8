package de.solsarel.ssl;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020048;
    }
    public static final class string {
        public static final int action_settings=0x7f06001b;
        public static final int app_name=0x7f06001a;
        public static final int hello_world=0x7f06001c;
    }
}
