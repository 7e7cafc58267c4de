package andro.sidretail;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class BuildConfig  {
  public static transient volatile IncrementalChange $change = null;

  public static final long serialVersionUID = 0L;
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "andro.sidretail";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.7";

  public BuildConfig() {
    initConstructor();
  }



  private void initConstructor() {
    IncrementalChange change = $change;
    if(change != null) {
      Object[] args = (Object[])change._access$dispatch("init$args.([Landro/sidretail/BuildConfig;[Ljava/lang/Object;)Ljava/lang/Object;", (Object)null, new Object[0]);
      Object[] bodyArgs = (Object[])args[0];
      this.initFromArgs(args, (InstantReloadException)null);
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Landro/sidretail/BuildConfig;[Ljava/lang/Object;)V", bodyArgs);
    } else {

    }
  }

  BuildConfig(Object[] args, InstantReloadException exception) {
    this.initFromArgs(args, exception);
  }

  private void initFromArgs(Object[] args, InstantReloadException exception) {
    try {
      switch (((String)args[1]).hashCode()) {
        case -1968665286:
          return;
        case -1631107842:
          this.initConstructor();
          return;
        default:
          throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{args[1], Integer.valueOf(((String)args[1]).hashCode()), "andro/sidretail/BuildConfig"}));
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Routes super calls of hot-swapped code to the Object methods.
  public static Object access$super(BuildConfig config, String name, Object... args) {
    try {
      Object result;
      switch (name.hashCode()) {
        case -2128160755:
          result = config.super$toString();
          break;
        case -1554832987:
          config.super$finalize();
          result = null;
          break;
        case -1021472056:
          config.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case 244142972:
          config.super$wait();
          result = null;
          break;
        case 1814730534:
          result = new Boolean(config.super$equals(args[0]));
          break;
        case 2025021518:
          result = config.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{name, Integer.valueOf(name.hashCode()), "andro/sidretail/BuildConfig"}));
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$wait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private boolean super$equals(Object other) {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
