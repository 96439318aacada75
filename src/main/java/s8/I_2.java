/*
 * Final subclass of i that passes idToken, then accessToken, straight to i's constructor.
 */
package s8;

public final class I_2 extends i {

    public I_2(String idToken, String accessToken) {
        super(idToken, accessToken);
    }
}
