// Stand-in for Umeng Share 6.x (com.umeng.socialize.shareboard.SnsPlatform): a share-board entry, only
// named as a parameter of ShareBoardlistener.onclick.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
