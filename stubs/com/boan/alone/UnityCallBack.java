// Stand-in for the Unity message bridge: the answer that goes back to the game.
package com.boan.alone;

public interface UnityCallBack {
    void onSuccess(String result);

    void onFail(String reason);
}
