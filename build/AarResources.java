/*
 * Reads the AAR list file, keeps only entries ending in .aar, and walks each archive once: jar
 * entries go into the classes directory, its manifest package goes into a sorted set, and res/
 * files go into a numbered work subdirectory with their XML rewritten. It then runs a single aapt
 * command with the app and library resource directories. Only when aapt exits with 0 does it write
 * the properties file; otherwise it throws.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step: Maven resolves AARs but puts none on a class path. This unpacks each AAR's classes.jar
 * (and libs/*.jar) into the output directory, copies its resources for aapt, links them with the
 * app's resources into one resource APK, writes the R classes (the app's in app.recipe, one per
 * library package) and points Robolectric at the APK.
 *
 * Args: aar-list-file classes-dir work-dir manifest app-res-dir r-source-dir resource-apk
 */
public class AarResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    // aapt v1 reads neither <id name=".."/> nor attributes newer than the framework it links against.
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    /**
     * Shared by both halves of NEWER_ATTR: the first removes an attribute together with its
     * leading whitespace, such as ` android:lStar="0.5"`, and the second removes a whole `<attr
     * name="android:lStar"/>` declaration.
     */
    static final String NEWER = "android:(lStar|dialogCornerRadius|localeConfig)";
    static final Pattern NEWER_ATTR = Pattern.compile("\\s" + NEWER + "=\"[^\"]*\"|<attr name=\"" + NEWER + "\"\\s*/>");

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[1]), work = Paths.get(args[2]);
        String list = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8).trim();
        Path manifest = work.resolve("AndroidManifest.xml");
        Files.createDirectories(work);
        // aapt gets this cleaned copy of the manifest in the work directory, not the manifest
        // passed in args[3].
        Files.writeString(manifest, NEWER_ATTR.matcher(Files.readString(Paths.get(args[3]))).replaceAll(""));
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", manifest.toString(), "-I", FRAMEWORK, "-S", args[4]));
        // A TreeSet drops packages that several AARs share and keeps them sorted, so the
        // --extra-packages value stays the same from run to run.
        Set<String> packages = new TreeSet<>();
        int n = 0;
        // An empty list file splits into one empty string, and the .aar check skips it.
        for (String aar : list.split(File.pathSeparator)) {
            if (!aar.endsWith(".aar")) continue;
            // n counts only .aar entries, giving work/0/res, work/1/res and so on, even for an AAR
            // that has no resources.
            Path res = work.resolve(String.valueOf(n++)).resolve("res");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (name.equals("AndroidManifest.xml")) {
                        Matcher m = PACKAGE.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        // Only the first package="..." match in the manifest is used.
                        if (m.find()) packages.add(m.group(1));
                    } else if (name.startsWith("res/")) {
                        Path out = res.resolve(name.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (name.endsWith(".xml")) {
                            String xml = new String(data, StandardCharsets.UTF_8);
                            // Turns `<id name="x"/>` into `<item type="id" name="x"/>` before the
                            // newer attributes are removed.
                            xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
                            data = NEWER_ATTR.matcher(xml).replaceAll("").getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, data);
                    }
                }
            }
            // An AAR that wrote no res/ files adds no -S option.
            if (Files.isDirectory(res)) command.addAll(List.of("-S", res.toString()));
        }
        // app.recipe is already the custom package, so it is left out of the extra packages.
        packages.remove("app.recipe");
        command.addAll(List.of("--custom-package", "app.recipe", "--extra-packages", String.join(":", packages),
            "-F", args[6], "-J", args[5]));
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The path is written as absolute so the APK is found whatever the test's working
        // directory is.
        Files.writeString(config, "android_resource_apk=" + Paths.get(args[6]).toAbsolutePath() + "\n"
            + "android_custom_package=app.recipe\n");
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path out = classes.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // The copy reads the ZipInputStream only to the end of the current entry, and
                // files already extracted from another jar are overwritten.
                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
