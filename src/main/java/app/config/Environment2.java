package app.config;

public enum Environment2 {

    TEST,

    RELEASE;

    private Environment2() {
    }

    /**
     * Returns a new array on every call, in declared order, so callers may change it freely.
     */
    public static Environment2[] all(){
        return new Environment2[]{TEST,RELEASE};
    }

}
