/*
 * Final subclass of i that passes accessToken, then idToken, straight to i's constructor.
 */
package s8;

public final class J_2 extends i {

    public J_2(String accessToken, String idToken) {
        super(accessToken, idToken);
    }
}
