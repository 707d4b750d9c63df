package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Flutter's BinaryMessenger: carries method calls, in process and with no codec, between the
// Android side's channels and the Dart side (the example and the tests).
public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> androidHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    // Dart side: answers the calls that the Android side makes on this channel.
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    // Dart side: sends a call to the Android side's handler of this channel.
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        androidHandlers.get(channel).onMethodCall(call, result);
    }

    void sendToDart(String channel, MethodCall call) {
        MethodChannel.MethodCallHandler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, reply -> { });
        }
    }
}
