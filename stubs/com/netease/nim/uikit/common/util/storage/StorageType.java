// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.util.storage.StorageType): the
// UIKit's storage areas, each a directory under StorageUtil's root.
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_LOG("log/");

    private final String storageDirectoryName;

    StorageType(String storageDirectoryName) {
        this.storageDirectoryName = storageDirectoryName;
    }

    public String getStoragePath() {
        return storageDirectoryName;
    }
}
