/*
 * Keeps one shared MediaPlayer that is created lazily on first request and discarded by release,
 * after which the next getInstance builds a fresh player.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.helper;

import android.media.MediaPlayer;

public class MediaHelp {

	private static MediaPlayer mPlayer;

	//得到
	public static MediaPlayer getInstance(){
		if (mPlayer==null) {
			mPlayer=new MediaPlayer();
		}
		return mPlayer;
	}

	public static void resume(){
		if (mPlayer!=null) {
			
		}
	}

	public static void pause(){
		if (mPlayer!=null) {
			
		}
	}

	//停止  释放
	public static void release(){

		if (mPlayer!=null) {
			try {
				mPlayer.stop();//停止播放
			} catch (IllegalStateException e) {
				mPlayer.release();
				mPlayer=null;
				mPlayer=new MediaPlayer();
				mPlayer.stop();
			}
			mPlayer.release();
			// Nulling the field is what makes getInstance create a new player.
			mPlayer=null;
		}
	}
}
