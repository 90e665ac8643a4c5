/*
 * Shadows DexFile so that ARouter can find its generated route classes under Robolectric. The
 * shadow searches every class path entry holding the routes package, whether a directory or a jar,
 * and collects the class names found directly inside that package. Every DexFile gets the same
 * list, whatever cookie it was opened with.
 */
package com.tellenix.hulixuehushi.testing;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex files. ARouter.init() lists the classes of the app's dex files to find
 * its generated ARouter$$Root/Providers/Interceptors classes; this shadow makes every DexFile
 * report the classes of package com.alibaba.android.arouter.routes found on the test class path.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowRouteDexFile {
    /**
     * Kept in slash form because the class loader looks resources up by path.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        // A TreeSet sorts the names and drops duplicates when the same package appears in more
        // than one class path entry.
        Set<String> names = new TreeSet<>();
        try {
            // getResources returns one URL for each directory or jar on the class path that
            // contains the package.
            Enumeration<URL> urls = ShadowRouteDexFile.class.getClassLoader().getResources(ROUTES);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    // listFiles gives null when the path cannot be listed; such an entry is
                    // skipped.
                    if (files == null) continue;
                    for (File f : files) {
                        if (f.getName().endsWith(".class")) names.add(toClassName(ROUTES + "/" + f.getName()));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // The check for a slash after the prefix keeps only direct members:
                        // "…/routes/X.class" passes, while "…/routes/sub/Y.class" is left out.
                        if (n.startsWith(ROUTES + "/") && n.endsWith(".class") && n.indexOf('/', ROUTES.length() + 1) < 0) {
                            names.add(toClassName(n));
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            // IOException and URISyntaxException are wrapped unchecked, because the shadowed
            // method declares neither.
            throw new IllegalStateException(e);
        }
        return names.toArray(new String[0]);
    }

    private static String toClassName(String path) {
        // For example, "com/alibaba/android/arouter/routes/X.class" becomes
        // "com.alibaba.android.arouter.routes.X".
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
