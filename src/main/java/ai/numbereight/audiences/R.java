package ai.numbereight.audiences;

public final class R {
  private R() {}
}
