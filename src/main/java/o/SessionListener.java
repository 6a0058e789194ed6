package o;

/** Told of each player session the video SDK makes current (or refreshes). */
public interface SessionListener {
   void onSession(PlayerSession session);
}
