package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

// Stand-in for Flutter's engine: it only holds the Dart executor that carries channel calls.
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
