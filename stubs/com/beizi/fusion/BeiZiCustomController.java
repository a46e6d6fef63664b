// Stand-in for the Beizi ads SDK (com.beizi; vendor AAR only): what the app lets the SDK read.
package com.beizi.fusion;

import com.beizi.ad.model.BeiZiLocation;

public abstract class BeiZiCustomController {
    public boolean isCanUseLocation() { return false; }
    public BeiZiLocation getLocation() { return null; }
    public boolean isCanUseWifiState() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseOaid() { return false; }
    public String getDevOaid() { return null; }
    public boolean isCanUseAppList() { return false; }
    public boolean isCanUseGaid() { return false; }
}
