// Stand-in for Umeng Share 6.x, obfuscated name com.umeng.socialize.shareboard.b of ShareBoardConfig:
// the same members (constants c, e; setters e, f, c, d), all from ShareBoardConfig.
package com.umeng.socialize.shareboard;

public class b extends ShareBoardConfig {
}
