// Stand-in for Compose's Android composition locals.
package platform;

public final class AndroidLocals {
    public static final UiLocal localContext = new UiLocal("LocalContext");
    public static final UiLocal localConfiguration = new UiLocal("LocalConfiguration");
    public static final UiLocal localView = new UiLocal("LocalView");
    public static final UiLocal localLifecycleOwner = new UiLocal("LocalLifecycleOwner");
    public static final UiLocal localResources = new UiLocal("LocalResources");
}
