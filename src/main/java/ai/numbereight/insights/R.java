package ai.numbereight.insights;

public final class R {
  private R() {}
}
