// Stand-in for Umeng Share 6.x, obfuscated name com.umeng.socialize.shareboard.d of SnsPlatform: the
// share-board entry the board hands to ShareBoardlistener.onclick.
package com.umeng.socialize.shareboard;

public class d extends SnsPlatform {
}
