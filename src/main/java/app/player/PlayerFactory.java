/*
 * Creates PlayerControl instances from a type code; TYPE_DEFAULT and every other value fall
 * through to a new YMAudioPlayer for the given context.
 */
package app.player;

import android.content.Context;

import com.evrodor.doctor.module.player.YMAudioPlayer;

public class PlayerFactory {

    public static final int TYPE_DEFAULT = 0;

    public static PlayerControl createPlayer(Context context, int type) {
        switch (type) {
            case TYPE_DEFAULT:
            default:
                return new YMAudioPlayer(context);
        }
    }
}
