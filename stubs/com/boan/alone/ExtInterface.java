// Stand-in for the Unity message bridge: the handler that a message id is sent to.
package com.boan.alone;

import org.json.JSONObject;

public interface ExtInterface {
    void run(JSONObject jsonObject, UnityCallBack unityCallBack);
}
