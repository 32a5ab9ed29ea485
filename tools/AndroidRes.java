// Build step run by Maven (JDK single-file launcher): unpacks the AARs on the class path, puts their
// classes into target/classes, makes their res readable by Debian's aapt v1, links the app's resources
// into the resource apk that Robolectric loads, and writes R classes for the app and each library.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    static final int MAX_RES_API = Integer.getInteger("maxResApi", 29);
    static Map<String, String> opts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (int i = 0; i + 1 < args.length; i += 2) opts.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        Path out = Paths.get(opts.get("out"));
        Path classes = out.resolve("classes");
        Files.createDirectories(classes);
        List<Path> aars = new ArrayList<>();
        String cp = new String(Files.readAllBytes(Paths.get(opts.get("aars"))), StandardCharsets.UTF_8).trim();
        for (String p : cp.split(":")) if (p.endsWith(".aar")) aars.add(Paths.get(p));

        Map<String, String> macros = new HashMap<>();
        List<Path> resDirs = new ArrayList<>();
        List<Path[]> libs = new ArrayList<>(); // {R.txt, manifest}
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = out.resolve("aar").resolve(name);
            Path stamp = dir.resolve(".stamp");
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).toMillis() < Files.getLastModifiedTime(aar).toMillis()) {
                deleteTree(dir);
                unzip(aar, dir, n -> true);
                Path jar = dir.resolve("classes.jar");
                if (Files.exists(jar)) unzip(jar, classes, AndroidRes::classEntry);
                Path libsDir = dir.resolve("libs");
                if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes, AndroidRes::classEntry);
                }
                fixRes(dir.resolve("res"));
                Files.write(stamp, new byte[0]);
            }
            Path res = dir.resolve("res");
            collectMacros(res, macros);
            if (Files.isDirectory(res) && nonEmpty(res)) resDirs.add(res);
            if (Files.exists(dir.resolve("R.txt"))) libs.add(new Path[]{dir.resolve("R.txt"), dir.resolve("AndroidManifest.xml")});
        }
        if (!macros.isEmpty()) for (Path res : resDirs) applyMacros(res, macros);

        Path framework = Paths.get(opts.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        Path extras = frameworkExtras(out.resolve("framework-extras"));
        Path gen = out.resolve("generated-sources").resolve("r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList(opts.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", opts.get("manifest")));
        if (Files.isDirectory(Paths.get(opts.get("res")))) { cmd.add("-S"); cmd.add(opts.get("res")); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(Arrays.asList("-I", framework.toString(), "-I", extras.toString()));
        String assets = opts.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        cmd.addAll(Arrays.asList("--output-text-symbols", out.toString(), "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString()));
        run(cmd);

        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        String appPackage = opts.get("package");
        Map<String, TreeMap<String, TreeMap<String, String>>> byPackage = new TreeMap<>();
        for (Path[] lib : libs) {
            String pkg = manifestPackage(lib[1]);
            if (pkg == null || pkg.equals(appPackage)) continue;
            TreeMap<String, TreeMap<String, String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(lib[0])) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = values.get(p[1] + " " + p[2]);
                if (v != null) types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    String[] tv = f.getValue().split(" ", 2);
                    sb.append("    public static ").append(tv[0]).append(' ').append(f.getKey()).append(" = ")
                      .append(tv[0].equals("int[]") ? "new int[]" + tv[1] : tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.write(file, sb.toString().getBytes(StandardCharsets.UTF_8));
        }

        Path testConfig = out.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(testConfig.getParent());
        Files.write(testConfig, Arrays.asList(
                "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath(),
                "android_merged_manifest=" + Paths.get(opts.get("manifest")).toAbsolutePath(),
                "android_custom_package=" + appPackage));
    }

    static boolean classEntry(String n) {
        return !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/");
    }

    static boolean nonEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path f = to.resolve(e.getName()).normalize();
                if (!f.startsWith(to)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr([^>]*?)\\sformat=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\"[^>]*)>|<attr([^>]*?name=\"android:[^\"]+\"[^>]*?)\\sformat=\"[^\"]*\"([^>]*)>");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>");

    // Makes one library's res readable by aapt v1 (see BUILD-NOTES: the fixes it needs).
    static void fixRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> folders;
        try (Stream<Path> s = Files.list(res)) { folders = s.collect(Collectors.toList()); }
        for (Path folder : folders) {
            Matcher m = VERSION.matcher(folder.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > MAX_RES_API) { deleteTree(folder); continue; }
            boolean values = folder.getFileName().toString().startsWith("values");
            try (Stream<Path> s = Files.list(folder)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8), fixed = text;
                    if (values) {
                        fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
                        fixed = ANDROID_ATTR.matcher(fixed).replaceAll(r -> r.group(1) != null
                                ? Matcher.quoteReplacement("<attr" + r.group(1) + r.group(2) + ">")
                                : Matcher.quoteReplacement("<attr" + r.group(3) + r.group(4) + ">"));
                        fixed = PERCENT_DIMEN.matcher(fixed).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                    } else {
                        fixed = fixed.replace("=\"@id/", "=\"@+id/");
                    }
                    if (!fixed.equals(text)) Files.write(f, fixed.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\">([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                if (!text.contains("<macro")) continue;
                Matcher m = MACRO.matcher(text);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                Files.write(f, m.replaceAll("").getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static void applyMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                if (!text.contains("@macro/")) continue;
                for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
                Files.write(f, text.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    // A tiny apk of package id 0x01 holding framework attrs newer than Debian's framework-res (API 29).
    static Path frameworkExtras(Path dir) throws Exception {
        Path apk = dir.resolve("framework-extras.apk");
        String spec = System.getProperty("extraFrameworkAttrs", "lStar:0x01010647");
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (String a : spec.split(",")) {
            String[] p = a.split(":");
            attrs.append("<attr name=\"").append(p[0]).append("\" format=\"float|reference|color|dimension|integer|boolean|string|fraction\"/>\n");
            pub.append("<public type=\"attr\" name=\"").append(p[0]).append("\" id=\"").append(p[1]).append("\"/>\n");
        }
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        Files.write(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n".getBytes(StandardCharsets.UTF_8));
        Files.write(values.resolve("attrs.xml"), (attrs + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(values.resolve("public.xml"), (pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        run(Arrays.asList(opts.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        for (String line : output.split("\n")) if (!line.contains("is beyond type entryCount") && !line.isBlank()) System.out.println(line);
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + ")");
    }
}
