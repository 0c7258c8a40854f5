package com.solderia;

public final class R {
  private R() {}

  public static final class styleable {
    private styleable() {}

    public static int scaleStyle_scalableType = 0;
    public static int[] scaleStyle = new int[] {2130969911};
  }

  public static final class attr {
    private attr() {}

    public static int scalableType = 2130969911;
  }

  public static final class id {
    private id() {}

    public static int center = 2131427540;
    public static int centerBottom = 2131427541;
    public static int centerBottomCrop = 2131427542;
    public static int centerCrop = 2131427543;
    public static int centerInside = 2131427544;
    public static int centerTop = 2131427545;
    public static int centerTopCrop = 2131427546;
    public static int endInside = 2131427825;
    public static int fitCenter = 2131427914;
    public static int fitEnd = 2131427915;
    public static int fitStart = 2131427916;
    public static int fitXY = 2131427918;
    public static int leftBottom = 2131428047;
    public static int leftBottomCrop = 2131428048;
    public static int leftCenter = 2131428049;
    public static int leftCenterCrop = 2131428050;
    public static int leftTop = 2131428052;
    public static int leftTopCrop = 2131428053;
    public static int none = 2131428235;
    public static int rightBottom = 2131428330;
    public static int rightBottomCrop = 2131428331;
    public static int rightCenter = 2131428332;
    public static int rightCenterCrop = 2131428333;
    public static int rightTop = 2131428335;
    public static int rightTopCrop = 2131428336;
    public static int startInside = 2131428427;
  }

  public static final class xml {
    private xml() {}

    public static int filepaths = 2132213763;
  }
}
