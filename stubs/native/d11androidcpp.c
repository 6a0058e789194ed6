/* Stand-in for the app's native library libd11androidcpp.so (its C++ sources are not in the tree).
 * The JSI modules load it when their class is first used; their nativeInstall is only called with a
 * live JS runtime, and none runs here, so the stand-in exports nothing. */
