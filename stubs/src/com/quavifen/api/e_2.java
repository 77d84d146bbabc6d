// Stand-in for the queue SDK's waiting data (not served; the app reads it under this name).
// d(): 1 when the waiting screen is to be shown; h(): people ahead; f(): people behind;
// i(): progress in percent; j(): expected wait in seconds; l(): number of updates received.
package com.quavifen.api;

public class e_2 {
    int show;
    long ahead;
    long behind;
    double percent;
    long waitSeconds;
    int updates;

    public int d() {
        return show;
    }

    public long h() {
        return ahead;
    }

    public long f() {
        return behind;
    }

    public double i() {
        return percent;
    }

    public long j() {
        return waitSeconds;
    }

    public int l() {
        return updates;
    }
}
