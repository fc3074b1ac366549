/*
 * Routes one click listener to several actions chosen by kind, with target and payload cast to a
 * different type for each kind. Kind 0 starts a coroutine in the fragment's lifecycle scope to
 * update media items. Kind 1 hands the song to the adapter's callback. Every other kind shrinks
 * the view briefly and then runs an EndAction with the adapter and the item.
 */
package app.playlist;

import app.actions.EndAction;
import app.adapters.ItemAdapter;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.calvidex.musicplay.data.KeywordItem;
import com.calvidex.musicplay.data.ThemeMusicScene;
import com.calvidex.musicplay.data.user.likeplaylist.Info;
import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import sequences.SwitchFunction;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Selects the branch in onClick; a kind that does not match the types stored in target and
    * payload fails with a ClassCastException when clicked.
    */
   public final int kind;
   public final Object target;
   public final Object payload;

   public ClickHandler(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(View it) {
      switch(this.kind) {
      case 0:
         PlaylistDetailFragment fragment = (PlaylistDetailFragment)this.target;
         // Tying the launch to the fragment's lifecycle scope means the update is cancelled when
         // that lifecycle is destroyed.
         LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
         ArrayList items = (ArrayList)this.payload;
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaItemsUpdater(fragment, items));
         break;
      case 1:
         Song song = (Song)this.target;
         // Nothing happens when either the song or the adapter's callback is null.
         if (song != null) {
            SwitchFunction func = (SwitchFunction)((ItemAdapter)this.payload).callback;
            if (func != null) {
               func.invoke(song);
            }
         }
         break;
      case 2:
         // Scales the view to 95% over 100 ms, and the EndAction runs once this animation ends.
         ViewPropertyAnimator sceneAnimator = it.animate().scaleX(0.95F).scaleY(0.95F).setDuration(100L);
         ThemeMusicScene scene = (ThemeMusicScene)this.payload;
         ItemAdapter sceneAdapter = (ItemAdapter)this.target;
         sceneAnimator.withEndAction(new EndAction(it, sceneAdapter, scene)).start();
         break;
      case 3:
         ViewPropertyAnimator infoAnimator = it.animate().scaleX(0.95F).scaleY(0.95F).setDuration(100L);
         Info info = (Info)this.payload;
         ItemAdapter infoAdapter = (ItemAdapter)this.target;
         infoAnimator.withEndAction(new EndAction(it, infoAdapter, info)).start();
         break;
      // Any kind other than 0 to 3 lands here and expects a KeywordItem payload.
      default:
         ViewPropertyAnimator keywordAnimator = it.animate().scaleX(0.95F).scaleY(0.95F).setDuration(100L);
         KeywordItem keyword = (KeywordItem)this.payload;
         ItemAdapter keywordAdapter = (ItemAdapter)this.target;
         keywordAnimator.withEndAction(new EndAction(it, keywordAdapter, keyword)).start();
         break;
      }
   }
}
