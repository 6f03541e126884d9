/*
 * Robolectric tests for the slot activity: each test starts from a freshly set-up activity whose
 * media player can load any source. One test checks that looping music plays, that an ad request
 * was loaded, and that destroying the activity releases the player. The other spins until the
 * tracked prize reaches 100, then checks the prize and conquest labels, the dialog, the replaced
 * music player, and the toast shown on dismissal.
 */
package belvolix.numberniquel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.widget.TextView;

import belvolix.numbernik.R;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberNiquelActivityTest {

    private ActivityController<NumberNiquelActivity> controller;

    private NumberNiquelActivity activity;

    @Before
    public void setUp() {
        // Gives every data source an empty media description, so the shadow player accepts
        // whatever source the activity sets.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // setup() drives the activity through create, start and resume, so the player and views
        // exist before each test.
        controller = Robolectric.buildActivity(NumberNiquelActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithLoopingMusicAndAnAd() {
        assertTrue(activity.player.isPlaying());
        assertTrue(activity.player.isLooping());
        // The stub AdView only stores what loadAd receives, so a non-null request means an ad was
        // loaded.
        assertNotNull(((AdView) activity.findViewById(R.id.bunner)).request);
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.player).getState());
    }

    @Test
    public void spinsUntilConquestThenDialogWishesLuck() {
        MediaPlayer music = activity.player;
        int prize = 0;
        while (prize < 100) {
            activity.findViewById(R.id.start).performClick();
            String a = text(R.id.primeiro_numero), b = text(R.id.segundo_numero), c = text(R.id.terceiro_numero);
            assertTrue((a + b + c).matches("[0-9]{3}"));
            // Mirrors the expected scoring: three equal digits add 3, an equal adjacent pair adds
            // 2.
            prize += a.equals(b) && b.equals(c) ? 3 : a.equals(b) || b.equals(c) ? 2 : 0;
            // Once the total reaches 100 the label shows 0; for example, 98 plus a triple gives
            // 101 and the loop ends.
            assertEquals("Prêmio: " + (prize < 100 ? prize : 0), text(R.id.txt_premio));
        }
        assertEquals("Conquista * 1", text(R.id.txt_conquista));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Parabéns!", shadowOf(dialog).getTitle());
        assertNotSame(music, activity.player);
        assertTrue(activity.player.isPlaying());
        dialog.findViewById(R.id.bt).performClick();
        assertEquals("Boa sorte!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
