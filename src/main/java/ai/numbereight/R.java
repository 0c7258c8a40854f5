package ai.numbereight;

public final class R {
  private R() {}
}
