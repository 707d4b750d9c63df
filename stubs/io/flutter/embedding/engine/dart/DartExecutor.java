package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

// Stand-in for Flutter's DartExecutor: the messenger between the Android side and the Dart side.
public class DartExecutor extends BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
