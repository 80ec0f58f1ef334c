// Stand-in for Umeng Share 6.x, obfuscated name com.umeng.socialize.shareboard.d (a share-board entry),
// only named as a parameter of ShareBoardlistener.onclick.
package com.umeng.socialize.shareboard;

public class d {
}
