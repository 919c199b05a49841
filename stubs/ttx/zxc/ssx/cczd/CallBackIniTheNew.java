// Stand-in for the ad-control service: the end of its init.
package ttx.zxc.ssx.cczd;

public interface CallBackIniTheNew {
    void initEnd(int i);
}
