/*
 * Groups 23 static getters, no two of which share a name, so no two return equal strings and they
 * can serve as distinct keys. Each result is a string literal, which Java interns, so every call
 * to one getter returns the same String object. The class holds no state.
 */
package chhfwioojil.yatwqeixojq.nciiojqjcoma;

/**
 * The code's hidden strings: each method gives an opaque placeholder (its own name) in place of
 * the text.
 */
public final class FqnTributary4poxjtErZqaD {

    /**
     * Private and empty, so no instance is ever made.
     */
    private FqnTributary4poxjtErZqaD() {
    }

    /**
     * The literal is written apart from the method name, so renaming this or any getter leaves its
     * returned value unchanged.
     */
    public static String at302844f8() {
        return "at302844f8";
    }

    public static String cg1f72023dd() {
        return "cg1f72023dd";
    }

    public static String fc23b2be703() {
        return "fc23b2be703";
    }

    public static String fm763ca9eb() {
        return "fm763ca9eb";
    }

    public static String hJ154bc3443() {
        return "hJ154bc3443";
    }

    public static String hr55ef64f6() {
        return "hr55ef64f6";
    }

    public static String hy13c761387() {
        return "hy13c761387";
    }

    public static String jM1b7b2b75() {
        return "jM1b7b2b75";
    }

    public static String kL24cb091c1() {
        return "kL24cb091c1";
    }

    public static String ly149770fa1() {
        return "ly149770fa1";
    }

    public static String mHe51d913c() {
        return "mHe51d913c";
    }

    public static String oq1ec0e51d8() {
        return "oq1ec0e51d8";
    }

    public static String pT30141b26() {
        return "pT30141b26";
    }

    public static String qZ1e5dc6f8() {
        return "qZ1e5dc6f8";
    }

    public static String qk1e058aa3a() {
        return "qk1e058aa3a";
    }

    public static String tJ72887a94() {
        return "tJ72887a94";
    }

    public static String tXb679211() {
        return "tXb679211";
    }

    public static String ta181f04e6a() {
        return "ta181f04e6a";
    }

    public static String tn200ce2fcd() {
        return "tn200ce2fcd";
    }

    public static String uu1a069b259() {
        return "uu1a069b259";
    }

    public static String vN17a499323() {
        return "vN17a499323";
    }

    public static String xIaf9cc793() {
        return "xIaf9cc793";
    }

    public static String zA1cb5d3642() {
        return "zA1cb5d3642";
    }
}
