// AndroidPrep: the Android part of the Maven build (no Gradle, no Android SDK; Robolectric is the host).
// Run by exec-maven-plugin in generate-sources as a Java 17 single-file program:
//   java tools/AndroidPrep.java <basedir> <android-all.jar>
// It reads target/aar/{main,test}.txt (AAR paths written by dependency:build-classpath) and
//  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test only);
//  2. unpacks each AAR's res, R.txt and manifest under target/aar/libs/ (<id name=".."/> rewritten for aapt 1);
//  3. merges the AAR manifests into src/main/AndroidManifest.xml -> target/AndroidManifest.xml;
//  4. builds target/aar/fw/android-extra.apk: the android.R$attr ids of android-all that framework-res.apk lacks;
//  5. runs one aapt package over all res -> target/generated-sources/r (R.java for app and libraries)
//     and target/resources.ap_;
//  6. writes target/test-config/com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * main runs its steps in a fixed order. AARs are unpacked before the manifest merge, which reads
 * their manifests. The merged manifest and the extra framework APK must exist before aapt runs,
 * and the properties file comes last and names the outputs. The static base, target and work
 * fields are set in main and read by the helpers, so the helpers only work after main has set
 * them.
 */
public class AndroidPrep {
    static final String APP = "in.co.selraro.tfiber";
    static final String ANDROID = "http://schemas.android.com/apk/res/android", TOOLS = "http://schemas.android.com/tools";
    /**
     * This fixed path is the last -I for aapt, so android: resources resolve against it. aapt
     * itself must be on the PATH.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target, work;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("aar");
        Path libs = work.resolve("libs");
        // Only the unpacked res folders are cleared. Classes already copied into target/classes or
        // target/test-classes stay until target is cleaned.
        deleteTree(libs);
        List<Path> libDirs = new ArrayList<>();
        for (String scope : List.of("main", "test")) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            // trim drops the trailing newline. An empty list file gives a single blank entry,
            // which the next line skips.
            for (String aar : Files.readString(work.resolve(scope + ".txt")).trim().split(File.pathSeparator)) {
                if (aar.isBlank()) continue;
                // The folder is the AAR file name without .aar, so foo.aar goes to libs/foo, and
                // two AARs with the same file name share one folder.
                Path dir = libs.resolve(Path.of(aar).getFileName().toString().replaceFirst("\\.aar$", ""));
                unpackAar(Path.of(aar), dir, classes);
                libDirs.add(dir);
            }
        }
        Path manifest = target.resolve("AndroidManifest.xml");
        mergeManifests(libDirs, manifest);
        Path extra = extraFramework(Path.of(args[1]));

        Path gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java under package folders in gen. --auto-add-overlay lets later -S folders
        // add resources instead of failing. The extra framework APK goes before framework-res.apk
        // so its attrs resolve too.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--no-version-vectors", "-M", manifest.toString(), "-J", gen.toString(), "-F", apk.toString(),
                "-I", extra.toString(), "-I", FRAMEWORK));
        Path appRes = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");
        // Listing the app's res before every library's res means the app's values override theirs.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));  // first -S wins
        // Without src/main/assets an empty work/assets is created, so test_config always names an
        // existing folder.
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        else Files.createDirectories(assets = work.resolve("assets"));
        Set<String> packages = new TreeSet<>();
        for (Path dir : libDirs) {
            Path res = dir.resolve("res"), rtxt = dir.resolve("R.txt");
            if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
            // A library gets its own R class when it has a res folder or a non-empty R.txt, and
            // then its manifest package is added to the set.
            boolean hasR = Files.isRegularFile(rtxt) && Files.size(rtxt) > 0;
            if ((Files.isDirectory(res) || hasR) && Files.exists(dir.resolve("AndroidManifest.xml")))
                packages.add(parse(dir.resolve("AndroidManifest.xml")).getDocumentElement().getAttribute("package"));
        }
        // The app's package is left out because the -M manifest already gives it an R class. The
        // empty string comes from manifests without a package attribute.
        packages.remove(APP);
        packages.remove("");
        // TreeSet keeps the packages sorted, so the command is the same on every run. aapt writes
        // one R.java per extra package with the same ids.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        run(cmd, work.resolve("aapt.log"));

        Path config = target.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // All paths come from the absolute base, so Robolectric finds them from any working
        // directory.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_merged_assets=" + assets
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=" + APP + "\n");
        System.out.printf("AndroidPrep: %d AARs, R for %s + %d library packages, %s%n",
                libDirs.size(), APP, packages.size(), base.relativize(apk));
    }

    /** Classes go to the class path dir; res, R.txt and the manifest to dir. */
    static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // Only the top-level classes.jar and jars directly under libs/ are unpacked.
                if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String n = c.getName();
                            // Manifests, module-info and signature files share their names across
                            // jars and would overwrite one another in the single classes folder.
                            if (c.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                            // REPLACE_EXISTING means a later jar's class replaces one with the
                            // same name, so AAR order decides duplicates.
                            copy(jar, classes.resolve(n));
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    Path out = dir.resolve(name);
                    try (InputStream in = zip.getInputStream(e)) { copy(in, out); }
                    if (name.matches("res/values[^/]*/[^/]+\\.xml")) {  // aapt 1 rejects <id name="x"/>
                        String xml = Files.readString(out);
                        // For example <id name="foo"/> becomes <item type="id" name="foo"/>. Only
                        // self-closing tags with name as their sole attribute match.
                        String fixed = xml.replaceAll("<id\\s+name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        if (!fixed.equals(xml)) Files.writeString(out, fixed);
                    }
                }
            }
        }
    }

    /** Simple merge: library elements are added to the app's manifest unless one with the same tag and
     *  android:name is there already, in which case their children are merged into it. */
    static void mergeManifests(List<Path> libDirs, Path out) throws Exception {
        Document app = parse(base.resolve("src/main/AndroidManifest.xml"));
        Element root = app.getDocumentElement();
        // A missing package attribute is set to APP so aapt and Robolectric get the app's package.
        if (!root.hasAttribute("package")) root.setAttribute("package", APP);
        for (Path dir : libDirs) {
            Path m = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            // The placeholder is replaced as text before parsing. Other ${...} placeholders stay
            // as written.
            Element lib = parse(Files.readString(m).replace("${applicationId}", APP)).getDocumentElement();
            // uses-sdk is skipped so library SDK levels don't enter the app manifest. The library
            // package is passed so relative names can be resolved.
            for (Element e : children(lib))
                if (!e.getTagName().equals("uses-sdk")) merge(root, e, lib.getAttribute("package"));
        }
        // Cleaning runs after merging, so an app element marked tools:node="remove" also removes
        // what a library merged into it under the same tag and name.
        cleanTools(root);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    static void merge(Element into, Element e, String pkg) {
        String name = e.getAttributeNS(ANDROID, "name");
        // A relative name is made absolute first, so .Foo in library com.x becomes com.x.Foo and
        // can match an app entry written in full.
        if (name.startsWith(".")) e.setAttributeNS(ANDROID, "android:name", name = pkg + name);
        // application and queries match by tag alone, since both names are empty. Other elements
        // without android:name, such as intent-filter, are always appended.
        boolean keyed = !name.isEmpty() || Set.of("application", "queries").contains(e.getTagName());
        Element same = !keyed ? null : children(into).stream().filter(c -> c.getTagName().equals(e.getTagName())
                && c.getAttributeNS(ANDROID, "name").equals(e.getAttributeNS(ANDROID, "name"))).findFirst().orElse(null);
        // importNode makes a deep copy, because the library element belongs to another Document.
        if (same == null) into.appendChild(into.getOwnerDocument().importNode(e, true));
        else for (Element c : children(e)) merge(same, c, pkg);
    }

    /** Drops tools: attributes, elements marked tools:node="remove" and blank text (for clean indenting). */
    static void cleanTools(Element e) {
        // The removed element's children go with it, so none of them are visited.
        if (e.getAttributeNS(TOOLS, "node").equals("remove")) { e.getParentNode().removeChild(e); return; }
        NamedNodeMap attrs = e.getAttributes();
        // Going backwards keeps the remaining indexes valid while the live map shrinks. The value
        // check also drops the xmlns:tools declaration itself.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS.equals(a.getNamespaceURI()) || TOOLS.equals(a.getValue())) e.removeAttributeNode(a);
        }
        // next is read before n may be removed, since a removed node no longer links to its
        // sibling. Dropping blank text lets the transformer indent without mixing in the old
        // whitespace.
        for (Node n = e.getFirstChild(), next; n != null; n = next) {
            next = n.getNextSibling();
            if (n instanceof Text t && t.getData().isBlank()) e.removeChild(n);
            else if (n instanceof Element c) cleanTools(c);
        }
    }

    /** A tiny "android" package with the attrs that API 29's framework-res.apk lacks, at their real ids. */
    static Path extraFramework(Path androidAll) throws Exception {
        Path fw = work.resolve("fw"), values = fw.resolve("res/values"), apk = fw.resolve("android-extra.apk");
        Files.createDirectories(values);
        Path dump = fw.resolve("framework-res.txt");
        // Every android:attr name in this dump of framework-res.apk counts as already present.
        run(List.of("aapt", "dump", "resources", FRAMEWORK), dump);
        Set<String> known = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(Files.readString(dump));
        while (m.find()) known.add(m.group(1));
        StringBuilder xml = new StringBuilder("<resources>\n");
        // A null parent keeps this loader to android-all alone. forName with false skips static
        // initialisation.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            // Only ids whose upper 16 bits are 0x0101 are kept. Each missing attr is declared and
            // pinned by <public> to its android-all id, so compiled R values match the Robolectric
            // runtime.
            for (Field f : Class.forName("android.R$attr", false, cl).getFields())
                if (!known.contains(f.getName()) && f.getInt(null) >>> 16 == 0x0101)  // skip staged 0x01b7.. ids
                    xml.append(String.format("  <attr name=\"%s\"/><public type=\"attr\" name=\"%1$s\" id=\"0x%08x\"/>%n",
                            f.getName(), f.getInt(null)));
        }
        Files.writeString(values.resolve("attrs.xml"), xml + "</resources>\n");
        Files.writeString(fw.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        // It is built as its own small package named android, so the main aapt run can take it
        // with -I beside framework-res.apk.
        run(List.of("aapt", "package", "-f", "-x", "-M", fw.resolve("AndroidManifest.xml").toString(),
                "-S", fw.resolve("res").toString(), "-F", apk.toString()), fw.resolve("aapt.log"));
        return apk;
    }

    static void run(List<String> cmd, Path log) throws Exception {
        // Output and errors both go to the log file, and waitFor blocks with no timeout.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        if (p.waitFor() != 0) {
            List<String> lines = Files.readAllLines(log);
            // Everything but the last 60 lines is dropped. With fewer lines Math.max gives 0 and
            // nothing is removed. The exception names the first two words, e.g. aapt package.
            lines.subList(0, Math.max(0, lines.size() - 60)).clear();
            lines.forEach(System.err::println);
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed (full output: " + log + ")");
        }
    }

    static Document parse(Object src) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        var b = f.newDocumentBuilder();
        // A Path is parsed as a file, and anything else is taken as XML text in UTF-8. Namespace
        // awareness is what makes getAttributeNS work in merge and cleanTools.
        return src instanceof Path p ? b.parse(p.toFile()) : b.parse(new ByteArrayInputStream(((String) src).getBytes("UTF-8")));
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        // Only Element nodes are kept, so text and comments between tags are skipped.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) list.add(c);
        return list;
    }

    static void copy(InputStream in, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes files and subfolders before the folders that hold them, which
            // Files.delete needs.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
