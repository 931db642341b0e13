/*
 * A bound Android service that owns one MediaPlayer and hands clients a Binder controller to drive
 * it. onCreate builds the player before the controller, because the controller's constructor
 * resets the player and registers itself as its buffering, prepared, error and completion
 * listener. Clients call prepare with a data source and then play, pause, stop or seek, while
 * status moves through the int constants and each change reaches the single OnPlayListener as an
 * old/new pair. While a position task is scheduled, a Timer thread reads the current position
 * every 100 ms and pushes it to the listener. onDestroy cancels that task and the Timer and
 * releases the player.
 */
package com.zenmevo.yppatient.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerSevice extends Service {
    private PlayController controller;
    /**
     * Shared by the service and the inner controller; set to null after release so the timer
     * task's null check skips polling.
     */
    private MediaPlayer player;

    /**
     * Clients in the same process can cast the returned binder to PlayController to control
     * playback.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent arg0) {
        return controller;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the controller is built, since the PlayController constructor calls
        // methods on the player.
        player = new MediaPlayer();
        controller = new PlayController();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the task and then the Timer ends the polling thread; a cancelled Timer cannot
        // schedule again.
        if (controller != null) {
            controller.stopUpdatePlayPostion();
            controller.timer.cancel();
        }
        if (player != null) {
            // isPlaying and stop throw IllegalStateException in invalid player states; it is
            // logged so teardown does not crash.
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                player = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Flow: IDEL to PREPEARING on prepare, PREPEARED once ready, PLAYING and PAUSED alternate,
     * STOP after stop or completion, and back to IDEL on error.
     */
    public static final int PLAYER_STATUS_IDEL = 0;
    public static final int PLAYER_STATUS_PREPEARING = 1;
    public static final int PLAYER_STATUS_PREPEARED = 2;
    public static final int PLAYER_STATUS_PLAYING = 3;
    public static final int PLAYER_STATUS_PAUSED = 4;
    public static final int PLAYER_STATUS_STOP = 5;

    public class PlayController extends Binder implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,MediaPlayer.OnCompletionListener{
      private int status;
      /**
       * Buffered position in milliseconds, derived from the buffering percentage and totalTime.
       */
      private int bufferPosition;
      private int totalTime;
      private TimerTask updatePlayPositionTask;
      private final Timer timer;
      public OnPlayListener listener;
      /**
       * Guards against scheduling a second polling task while one is active.
       */
      private boolean isTaskRunning;

      public PlayController(){
          player.reset();
          player.setOnBufferingUpdateListener(this);
          player.setOnPreparedListener(this);
          player.setOnErrorListener(this);
          player.setOnCompletionListener(this);
          status = PLAYER_STATUS_IDEL;
          // One Timer thread serves this controller for its whole life; each start schedules a
          // fresh task on it.
          timer = new Timer();
          isTaskRunning = false;
      }

      private void startUpdatePlayPostion() {
          if (!isTaskRunning) {
              isTaskRunning = true;
              // A cancelled TimerTask cannot be scheduled again, so every start creates a new one.
              updatePlayPositionTask = new TimerTask() {
                  @Override
                  public void run() {
                      if(player!=null&&listener!=null){
                          try{
                            int position = player.getCurrentPosition();
                            listener.onPlayPostion(position);
                          }catch (IllegalStateException e){
                              if(player!=null){
                                  e.printStackTrace();
                              }
                          }
                      }
                  }
              };
              try{
                // First run after 100 ms, then every 100 ms. schedule throws IllegalStateException
                // once the Timer has been cancelled.
                timer.schedule(updatePlayPositionTask, 100L, 100L);
              }catch (IllegalStateException e){
                  e.printStackTrace();
              }
          }
      }

      private void stopUpdatePlayPostion() {
          if (isTaskRunning) {
              isTaskRunning = false;
              // Only the task is cancelled; the timer stays usable and the next start schedules a
              // new task.
              updatePlayPositionTask.cancel();
          }
      }

      /**
       * Only one listener is kept; passing null silences every callback.
       */
      public void setListener(OnPlayListener listener){
          this.listener = listener;
      }

      /**
       * Source currently loaded; null forces the next prepare to reload.
       */
      private String dataRes;

      /**
       * Ignored while preparing, and also when the same source is passed again, so a paused track
       * stays paused. A new source stops playback, resets the player and starts an async prepare
       * that ends in onPrepared.
       */
      public void prepare(String dataRes){
          if(getStatus()==PLAYER_STATUS_PREPEARING){
              return;
          }
          if(this.dataRes==null||(!this.dataRes.equals(dataRes)&&player!=null)){
                setStatus(PLAYER_STATUS_PREPEARING);
                if (player.isPlaying()) {
                    player.stop();
                }
                this.dataRes = dataRes;
                try {
                    player.reset();
                    player.setDataSource(this.dataRes);
                    player.prepareAsync();
                } catch (IOException e) {
                    this.dataRes = null;
                    if(listener!=null){
                        listener.onPlayError();
                    }
                    setStatus(PLAYER_STATUS_IDEL);
                }
          }
      }

      /**
       * Ignored in IDEL and PREPEARING. The poller start is a no-op when onPrepared has already
       * started it.
       */
      public void play(){
          if(getStatus()==PLAYER_STATUS_PREPEARED||getStatus()==PLAYER_STATUS_PAUSED||getStatus()==PLAYER_STATUS_STOP){
              if(!player.isPlaying()){
                  player.start();
                  startUpdatePlayPostion();
                  setStatus(PLAYER_STATUS_PLAYING);

              }
          }
      }
      public void pause(){
          if(player.isPlaying()){
              setStatus(PLAYER_STATUS_PAUSED);
              player.pause();

          }
      }
      /**
       * Pausing and rewinding, rather than MediaPlayer.stop, keeps the player prepared, so play
       * works from STOP without a new prepare.
       */
      public void stop(){
          setStatus(PLAYER_STATUS_STOP);
          if(player.isPlaying()){
              player.pause();
          }
          player.seekTo(0);
          stopUpdatePlayPostion();
      }
      public void seek(int position){
          player.seekTo(position);
      }

      public int getCurrentPosition(){
          return player.getCurrentPosition();
      }

      public int getTotal(){
          return player.getDuration();
      }

      public int getBufferingPosition(){
          return bufferPosition;
      }

      public int getStatus(){
          return status;
      }

      /**
       * The listener is told before the assignment, so getStatus inside onStatusChange still
       * returns the old value; it fires even when the status is unchanged.
       */
      private void setStatus(int newStatus){
          if(listener!=null)
            listener.onStatusChange(status,newStatus);
          this.status = newStatus;
      }

      @Override
      public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Example: totalTime 200000 ms at 50 percent gives 100000. The int product overflows
            // only for durations above 21474836 ms.
            bufferPosition = totalTime * percent / 100;
            if(listener!=null)
                listener.onBufferingUpdate(bufferPosition);
      }

      @Override
      public void onPrepared(MediaPlayer mp) {
            totalTime = player.getDuration();
            if(listener!=null)
              listener.onTotalTime(totalTime);
            // Polling starts when preparation finishes, so positions flow before play is called.
            startUpdatePlayPostion();
            setStatus(PLAYER_STATUS_PREPEARED);
      }

      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
            dataRes = null;
            setStatus(PLAYER_STATUS_IDEL);
            stopUpdatePlayPostion();
            if(listener!=null)
                listener.onPlayError();
            // Returning true marks the error handled, so MediaPlayer does not go on to call
            // onCompletion.
            return true;
      }

      @Override
      public void onCompletion(MediaPlayer mp) {
         setStatus(PLAYER_STATUS_STOP);
         // Rewinding lets play from STOP restart at the beginning; the poller keeps running.
         player.seekTo(0);
      }
    }

    /**
     * onPlayPostion is called on the Timer's background thread, not the main thread.
     */
    public interface OnPlayListener {
        void onPlayPostion(int position);
        void onBufferingUpdate(int bufferPosition);
        void onTotalTime(int total);
        void onStatusChange(int oldStatus,int newStatus);
        void onPlayError();
    }
}
