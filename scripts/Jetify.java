/*
 * Rewrites the class references inside the jar named by the first argument. Each entry is read
 * fully into memory. .class entries go through an ASM ClassRemapper that uses the prefix table,
 * and all other entries are copied unchanged into a temporary jar. The temporary file is moved
 * over the original only after both jars are closed, so a failure midway leaves the input
 * untouched.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites, in place, a classes.jar built on the old Support Library so that it uses AndroidX, as
 * the Android build's Jetifier does: SmartRefreshLayout's AARs on Maven Central still name
 * android.support classes. Only the packages those AARs use are mapped.
 * Usage: java -cp asm.jar:asm-commons.jar scripts/Jetify.java classes.jar
 */
public class Jetify {
    /**
     * Order matters because map() takes the first key that matches, so a class-level key must come
     * before its package key. Example: android/support/v4/view/ViewPager$OnPageChangeListener hits
     * the ViewPager entry and becomes androidx/viewpager/widget/ViewPager$OnPageChangeListener. If
     * the v4/view/ entry were checked first, it would land in androidx/core/view.
     */
    private static final Map<String, String> PREFIXES = new LinkedHashMap<>();
    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/app/", "androidx/fragment/app/");
        PREFIXES.put("android/support/v4/content/", "androidx/core/content/");
        PREFIXES.put("android/support/v4/widget/", "androidx/core/widget/");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws Exception {
        Path jar = Path.of(args[0]);
        Path tmp = Files.createTempFile("jetify", ".jar");
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    // The suffix after the key is kept, so android/support/annotation/NonNull
                    // becomes androidx/annotation/NonNull.
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                }
                return name;
            }
        };
        try (ZipFile in = new ZipFile(jar.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Enumeration<? extends ZipEntry> en = in.entries(); en.hasMoreElements(); ) {
                ZipEntry entry = en.nextElement();
                byte[] bytes;
                try (InputStream is = in.getInputStream(entry)) { bytes = is.readAllBytes(); }
                if (entry.getName().endsWith(".class")) {
                    // Flag 0 means no frames or max stack sizes are recomputed. Renaming types
                    // leaves the shape of the bytecode unchanged.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
        Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING);
    }
}
