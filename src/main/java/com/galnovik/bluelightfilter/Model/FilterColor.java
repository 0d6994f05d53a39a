package com.galnovik.bluelightfilter.Model;

/**
 * Overlay colour saved by DataUlti.saveColor. The field initializers are the first-run values:
 * mode 0's colour with DataModel's default dim as alpha, so the first overlay matches the main
 * screen.
 */
public class FilterColor {
    int a = 7;
    int r = 255;
    int g = 184;
    int b = 123;

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int getG() {
        return g;
    }

    public void setG(int g) {
        this.g = g;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }
}
