/*
 * Two build environments; all returns a new array of both on each call.
 */
package app.config;

public enum Environment {

    TEST,

    RELEASE;

    private Environment() {
    }

    public static Environment[] all(){
        return new Environment[]{TEST,RELEASE};
    }

}
