package com.talberen.mcpecenter.texture.Service.Interface;

/**
 * Single-method callback signalling that an operation has completed.
 */
public interface ZipListener {
    void onCompleted();
}
