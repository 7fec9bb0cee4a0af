/*
 * Rewrites the resource folders of unpacked libraries so an older resource packager accepts them,
 * and drives one packaging run that builds the APK and the R sources. Arguments become a
 * flag-to-values map in options, which fixAars and aapt read through one and getOrDefault. fixAars
 * gathers every XML file under each library's res, stages rewritten text in a map keyed by path
 * across several passes, and writes nothing until all passes finish. aapt builds one command line
 * in a fixed order (app res, library res, then the optional public-id dir), runs it, and
 * afterwards either keeps the packager's per-package R copies or replaces them with thin
 * subclasses via writeInheritingR.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build helper for an Android app built by Maven with Debian's aapt (aapt1, v10), run as a
 * single-file Java program (JDK 11+, no dependencies):
 *
 *   java tools/AndroidRes.java fix-aars AARS_DIR [--framework FRAMEWORK.apk|jar [--aapt aapt]]
 *       Makes the res/ of every unpacked AAR (AARS_DIR/NAME/res) digestible by aapt1, in place:
 *       - <id name="x"/>                  -> <item type="id" name="x"/>   (aapt1: "Found tag id")
 *       - <macro name="m">V</macro>       -> removed, every @macro/m replaced by V (aapt2-only macros)
 *       - an <attr> named twice in one <declare-styleable> -> the second one dropped
 *       - <attr format=".." name="android:x"/> in a <declare-styleable> -> <attr name="android:x"/>
 *       - <dimen name="x">30%</dimen>     -> <item type="dimen" format="fraction" name="x">30%</item>
 *       - ="@id/x" in layouts and other non-values XML -> ="@+id/x" (aapt1 wants ids defined first)
 *       With --framework (its API level = its manifest's versionCode; its attrs: aapt dump resources),
 *       so that the AARs need nothing newer than the framework aapt links against:
 *       - res/DIR-vNN with NN > API level   -> deleted (values-v31, color-v31, values-v34 ...)
 *       - android:x="..." in non-values XML, x not in the framework -> removed (android:lStar)
 *       - <attr name="android:x"/> in a <declare-styleable>, x not in the framework -> a local
 *         <attr name="android_x" format="reference"/>: never set, but R.styleable.S_android_x stays
 *         for library bytecode (core's ColorStateListInflaterCompat reads it on SDK >= 31)
 *
 *   java tools/AndroidRes.java aapt --aapt aapt --framework FRAMEWORK.apk|jar --manifest M.xml
 *        --res DIR [--res DIR ...] --aars AARS_DIR [--assets DIR] [--packages p1,p2,...]
 *        --gen GEN_DIR --apk OUT.ap_ [--symbols DIR] [--r-mode inherit|full]
 *       Runs aapt package once: app res first (wins), then every AAR res as an overlay, and an R
 *       class for the manifest package plus every AAR's package plus --packages (see writeInheritingR;
 *       --r-mode full uses aapt's own --extra-packages instead: a full R.java copy per package).
 */
public class AndroidRes {
    /**
     * fix-aars takes the library directory as its second argument and parses the rest as
     * flag/value pairs; aapt parses everything after the command word.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) throw new IllegalArgumentException("usage: fix-aars DIR | aapt ...");
        switch (args[0]) {
            case "fix-aars": fixAars(Paths.get(args[1]), options(Arrays.copyOfRange(args, 2, args.length))); break;
            case "aapt": aapt(Arrays.copyOfRange(args, 1, args.length)); break;
            default: throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    /**
     * Returns only the immediate subdirectories, sorted, so the overlay order and output match
     * from run to run; plain files are ignored. frameworkOnly also uses it to list a res folder's
     * subfolders.
     */
    static List<Path> aarDirs(Path aars) throws IOException {
        try (Stream<Path> s = Files.list(aars)) {
            return s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    /**
     * A missing res folder yields an empty list, so a library without resources contributes
     * nothing; otherwise the walk is recursive.
     */
    static List<Path> xmlFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Group 1 keeps the name attribute with its leading whitespace so the replacement can splice
     * it right after type="id"; both the self-closing and the empty-element form match.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s+name=\"[^\"]+\")\\s*(/>|>\\s*</id>)");
    /**
     * Leading whitespace belongs to the match so a removed macro leaves no indented blank line;
     * DOTALL and the lazy body let a value span lines and stop at the first closing tag.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches a self-closing attr or one with a body up to its first closing tag; group 1 is the
     * name wherever it stands among the attributes.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?\\sname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    /**
     * Only a number followed by % or %p matches, e.g. 30% or -12.5%p; an ordinary value such as
     * 16dp does not.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_REF = Pattern.compile("=\"@id/");
    /**
     * The lookahead needs the qualifier to end the name or be followed by another dash, e.g.
     * values-v31 yields 31 and drawable-v24-night yields 24.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");
    /**
     * Leading whitespace is part of the match so removing an attribute leaves no gap in the tag.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");
    /**
     * Only the exact bare self-closing form matches, which is what dedupeStyleableAttrs reduces
     * formatted framework attrs to.
     */
    static final Pattern ANDROID_STYLEABLE_ATTR = Pattern.compile("<attr name=\"android:(\\w+)\"/>");

    static void fixAars(Path aars, Map<String, List<String>> o) throws IOException {
        Map<String, String> macros = new HashMap<>();
        // Insertion order is kept; later passes overwrite an entry, so each path is written once
        // with its final text.
        Map<Path, String> changed = new LinkedHashMap<>();
        List<Path> all = new ArrayList<>();
        // Runs before the file list is built, so the folders it deletes never enter the passes
        // below.
        Set<String> fwAttrs = o.containsKey("--framework") ? frameworkOnly(aars, o) : null;
        for (Path aar : aarDirs(aars)) all.addAll(xmlFiles(aar.resolve("res")));
        // pass 1: <id>, <macro>, duplicate styleable attrs (values files only)
        for (Path f : all) {
            // Tests the immediate parent folder, so qualified folders such as values-night count
            // as values.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String s = Files.readString(f, StandardCharsets.UTF_8), t = s;
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\"$1/>");
            t = FRACTION_DIMEN.matcher(t).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
            Matcher m = MACRO.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                // The macro map is shared by all libraries; a name defined twice keeps the value
                // found last in sorted path order.
                macros.put(m.group(1), m.group(2).trim());
                m.appendReplacement(sb, "");
            }
            m.appendTail(sb);
            t = sb.toString();
            // Must precede the next line: it reduces a formatted android: attr to the bare form
            // that ANDROID_STYLEABLE_ATTR matches.
            t = dedupeStyleableAttrs(t);
            // Example: when lStar is not a framework attr, <attr name="android:lStar"/> becomes
            // <attr name="android_lStar" format="reference"/>; known names stay as matched.
            if (fwAttrs != null) t = ANDROID_STYLEABLE_ATTR.matcher(t).replaceAll(r -> fwAttrs.contains(r.group(1)) ? r.group()
                    : "<attr name=\"android_" + r.group(1) + "\" format=\"reference\"/>");
            if (!t.equals(s)) changed.put(f, t);
        }
        // pass 1b: layouts etc. may use @id/x before any @+id/x defines it (aapt2 allows it, aapt1 not)
        for (Path f : all) {
            String dir = f.getParent().getFileName().toString();
            // Values files were handled above, and raw folders are left untouched because their
            // contents need not be resource XML.
            if (dir.startsWith("values") || dir.startsWith("raw")) continue;
            // Reading from disk loses nothing: pass 1 only staged values files, which this pass
            // skips.
            String s = Files.readString(f, StandardCharsets.UTF_8), t = ID_REF.matcher(s).replaceAll("=\"@+id/");
            // A kept match goes through quoteReplacement because attribute values may contain $ or
            // backslash; a removed one takes its leading whitespace along.
            if (fwAttrs != null) t = ANDROID_XML_ATTR.matcher(t).replaceAll(r -> fwAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            if (!t.equals(s)) changed.put(f, t);
        }
        // pass 2: expand @macro/NAME everywhere (values, layouts, drawables, colors ...)
        if (!macros.isEmpty()) {
            for (Path f : all) {
                // Starts from the staged text when there is one, so edits from the earlier passes
                // survive.
                String s = changed.containsKey(f) ? changed.get(f) : Files.readString(f, StandardCharsets.UTF_8);
                if (!s.contains("@macro/")) continue;
                String t = s;
                // Repeats because a macro's value may itself name a macro: with a = "@macro/b" and
                // b = "4dp", round one gives @macro/b and round two gives 4dp; at most ten rounds
                // run.
                for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
                    t = MACRO_REF.matcher(t).replaceAll(r -> {
                        String v = macros.get(r.group(1));
                        // Throwing here aborts before anything is written, so the XML files stay
                        // unchanged.
                        if (v == null) throw new IllegalStateException("unknown macro " + r.group(1) + " in " + f);
                        return Matcher.quoteReplacement(v);
                    });
                }
                changed.put(f, t);
            }
        }
        // All writes happen only after every pass has succeeded; folders deleted by frameworkOnly
        // are already gone by then.
        for (Map.Entry<Path, String> e : changed.entrySet()) Files.writeString(e.getKey(), e.getValue(), StandardCharsets.UTF_8);
        System.out.println("fix-aars: " + changed.size() + " files rewritten, " + macros.size() + " macros expanded");
    }

    /** Deletes res/DIR-vNN folders newer than the framework; returns the framework's attr names. */
    static Set<String> frameworkOnly(Path aars, Map<String, List<String>> o) throws IOException {
        // The packager binary defaults to aapt found on the PATH.
        String aapt = o.getOrDefault("--aapt", List.of("aapt")).get(0), fw = one(o, "--framework");
        // Reads versionCode from the manifest dump, where it appears as an integer-typed hex
        // value, e.g. 0x1e gives API 30.
        Matcher v = Pattern.compile("android:versionCode\\(\\w+\\)=\\(type 0x10\\)0x(\\p{XDigit}+)")
                .matcher(String.join("\n", run(aapt, "dump", "xmltree", fw, "AndroidManifest.xml")));
        if (!v.find()) throw new IllegalStateException("no versionCode (API level) in " + fw);
        int api = Integer.parseInt(v.group(1), 16), dropped = 0;
        // Only libraries that have a res folder are scanned, and only that folder's direct
        // subfolders are checked.
        for (Path aar : aarDirs(aars)) for (Path d : Files.isDirectory(aar.resolve("res")) ? aarDirs(aar.resolve("res")) : List.<Path>of()) {
            Matcher q = API_QUALIFIER.matcher(d.getFileName().toString());
            // With API 30, values-v31 is deleted while values-v21 and plain values, which have no
            // qualifier, are kept.
            if (!q.find() || Integer.parseInt(q.group(1)) <= api) continue;
            // Reverse path order visits children before their parents, so each directory is
            // already empty when its turn comes.
            try (Stream<Path> s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
            dropped++;
        }
        Pattern attr = Pattern.compile("spec resource 0x\\p{XDigit}+ android:attr/(\\w+):");
        Set<String> attrs = run(aapt, "dump", "resources", fw).stream().map(attr::matcher).filter(Matcher::find)
                .map(m -> m.group(1)).collect(Collectors.toSet());
        // An empty set would make both passes treat every android: attribute as unknown and strip
        // it.
        if (attrs.isEmpty()) throw new IllegalStateException("no android:attr/* in " + fw);
        System.out.println("fix-aars: framework API " + api + " (" + attrs.size() + " attrs), " + dropped + " res dirs -vNN>" + api + " deleted");
        return attrs;
    }

    /**
     * Returns the command's standard output as lines; its standard error goes straight to this
     * process's console.
     */
    static List<String> run(String... cmd) throws IOException {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            return r.lines().collect(Collectors.toList());
        }
    }

    /**
     * Each declare-styleable gets its own seen set, so the same attr in two styleables stays in
     * both; within one, the first occurrence wins.
     */
    static String dedupeStyleableAttrs(String s) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(1);
                // a framework attr can't be given a format again: <attr format="dimension" name="android:x"/>
                String keep = name.startsWith("android:") && a.group().contains("format=")
                        ? "<attr name=\"" + name + "\"/>" : a.group();
                // A repeat becomes an empty string, e.g. a second <attr name="state"/> in the same
                // styleable disappears; the kept text is quoted because it may hold $.
                a.appendReplacement(body, seen.add(name) ? Matcher.quoteReplacement(keep) : "");
            }
            a.appendTail(body);
            // The opening and closing tags are copied unchanged around the rebuilt body.
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * DOTALL with the lazy span finds package= even when the manifest tag spreads over several
     * lines.
     */
    static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

    /**
     * Pairs each flag with the argument after it; a repeated flag collects all its values in
     * order, and one() reads the last.
     */
    static Map<String, List<String>> options(String[] args) {
        Map<String, List<String>> o = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) o.computeIfAbsent(args[i], k -> new ArrayList<>()).add(args[i + 1]);
        return o;
    }

    static void aapt(String[] args) throws Exception {
        Map<String, List<String>> o = options(args);
        String manifest = one(o, "--manifest");
        Path gen = Paths.get(one(o, "--gen")), apk = Paths.get(one(o, "--apk"));
        Files.createDirectories(gen);
        // toAbsolutePath guarantees a parent even when the APK path is a bare file name.
        Files.createDirectories(apk.toAbsolutePath().getParent());
        // A linked set drops packages shared by several libraries while keeping first-seen order
        // for the R output.
        Set<String> pkgs = new LinkedHashSet<>();
        // -m makes the packager write R.java under package folders in the gen dir, the layout
        // writeInheritingR expects.
        List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("--aapt", List.of("aapt")).get(0),
                "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest, "-I", one(o, "--framework"), "-J", gen.toString(), "-F", apk.toString()));
        for (String r : o.getOrDefault("--res", List.of())) if (Files.isDirectory(Paths.get(r))) { cmd.add("-S"); cmd.add(r); }
        for (String a : o.getOrDefault("--aars", List.of())) {
            for (Path aar : aarDirs(Paths.get(a))) {
                if (Files.isDirectory(aar.resolve("res"))) { cmd.add("-S"); cmd.add(aar.resolve("res").toString()); }
                Path man = aar.resolve("AndroidManifest.xml");
                if (Files.exists(man)) {
                    Matcher m = PACKAGE.matcher(Files.readString(man, StandardCharsets.UTF_8));
                    if (m.find()) pkgs.add(m.group(1));
                }
            }
        }
        // Must come after all -S dirs are on the command, since definedPublic scans them; its
        // output folder is then added as one more -S.
        if (o.containsKey("--public")) { cmd.add("-S"); cmd.add(definedPublic(Paths.get(one(o, "--public")), cmd, gen).toString()); }
        for (String a : o.getOrDefault("--assets", List.of())) if (Files.isDirectory(Paths.get(a))) { cmd.add("-A"); cmd.add(a); }
        // Commas, colons or whitespace all separate names, e.g. "a.b, c.d:e.f" adds three
        // packages.
        for (String p : o.getOrDefault("--packages", List.of()))
            for (String q : p.split("[,:\\s]+")) if (!q.isBlank()) pkgs.add(q.trim());
        Matcher m = PACKAGE.matcher(Files.readString(Paths.get(manifest), StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalArgumentException("no package= in " + manifest);
        String mainPkg = m.group(1);
        // The manifest package already gets the full R, so it must not also get an extra or
        // inheriting one.
        pkgs.remove(mainPkg);
        // Any value other than full, or no flag, selects the inheriting R.
        boolean full = "full".equals(o.getOrDefault("--r-mode", List.of("inherit")).get(0));
        if (full && !pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        if (o.containsKey("--symbols")) { cmd.add("--output-text-symbols"); cmd.add(one(o, "--symbols")); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // Exits with the packager's own code, skipping the R rewrite.
        if (rc != 0) {
            System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }
        if (!full) writeInheritingR(gen, mainPkg, pkgs);
        System.out.println("aapt: R for " + (pkgs.size() + 1) + " packages (" + (full ? "full copies" : "inheriting from " + mainPkg + ".R") + "), " + apk);
    }

    /**
     * Matches <item type="T" name="N"> or any <tag name="N">, e.g. <string name="app"> gives
     * string/app and <item type="id" name="x"> gives id/x.
     */
    static final Pattern VALUE = Pattern.compile("<(?:item\\s+type=\"(\\w+)\"\\s+name|(\\w[\\w-]*)\\s+name)=\"([^\"]+)\"");
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/(\\w+)");
    static final Pattern PUBLIC = Pattern.compile("<public\\s+type=\"(\\w+)\"\\s+name=\"([^\"]+)\"[^>]*/>");

    /**
     * The list of ids the code uses by number (--public FILE, a values file of <public> lines) holds
     * resources that parts not yet in the build will define; aapt refuses a public symbol that is not
     * defined. So the res dir handed to aapt gets only the <public> lines whose resource is defined in
     * one of the -S dirs already on the command line.
     */
    static Path definedPublic(Path master, List<String> cmd, Path gen) throws IOException {
        // Keys have the form type/name, the same form the <public> lines are checked against.
        Set<String> defined = new HashSet<>();
        // Stops one short of the end so the argument after each -S always exists.
        for (int i = 0; i < cmd.size() - 1; i++) {
            if (!cmd.get(i).equals("-S")) continue;
            Path res = Paths.get(cmd.get(i + 1));
            for (Path f : xmlFiles(res)) {
                // The type is the folder name before its first dash: drawable-hdpi gives drawable.
                String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
                String text = Files.readString(f, StandardCharsets.UTF_8);
                if (type.equals("values")) {
                    Matcher m = VALUE.matcher(text);
                    while (m.find()) {
                        String t = m.group(1) != null ? m.group(1) : m.group(2);
                        // Folds string-array, integer-array and similar tags into array.
                        if (t.endsWith("-array")) t = "array";
                        defined.add(t + "/" + m.group(3));
                    }
                } else {
                    // A file-based resource is named by its file name up to the first dot, e.g.
                    // layout/main.xml gives layout/main.
                    defined.add(type + "/" + f.getFileName().toString().replaceAll("\\..*$", ""));
                }
                Matcher m = PLUS_ID.matcher(text);
                while (m.find()) defined.add("id/" + m.group(1));
            }
            // Non-XML files such as images define resources too: drawable-hdpi/ic_x.9.png gives
            // drawable/ic_x.
            try (var files = Files.walk(res)) {
                files.filter(Files::isRegularFile).filter(f -> !f.toString().endsWith(".xml")).forEach(f ->
                    defined.add(f.getParent().getFileName().toString().split("-")[0] + "/"
                        + f.getFileName().toString().replaceAll("\\..*$", "")));
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Matcher m = PUBLIC.matcher(Files.readString(master, StandardCharsets.UTF_8));
        int kept = 0, left = 0;
        while (m.find()) {
            // an id needs no file of its own: declare it here (aapt 1 does not count a layout's @+id)
            if (m.group(1).equals("id")) out.append("    <item type=\"id\" name=\"").append(m.group(2)).append("\"/>\n");
            // An id is always kept, since the line above has just declared it; other types need a
            // matching definition.
            if (m.group(1).equals("id") || defined.contains(m.group(1) + "/" + m.group(2))) { out.append("    ").append(m.group()).append('\n'); kept++; }
            else left++;
        }
        // The folder sits next to the gen dir and is rewritten on every run.
        Path dir = gen.toAbsolutePath().getParent().resolve("public-res");
        Files.createDirectories(dir.resolve("values"));
        Files.writeString(dir.resolve("values/public.xml"), out.append("</resources>\n").toString(), StandardCharsets.UTF_8);
        System.out.println("aapt: " + kept + " public ids kept, " + left + " not defined yet (" + master + ")");
        return dir;
    }

    /**
     * aapt's --extra-packages writes a full copy of R.java (MBs) for every package: with ~100 packages
     * that is hundreds of MB of source for kotlinc and javac. Instead: un-final the nested classes
     * of the one full R, and give every other package a tiny R whose nested classes extend them.
     * Source (Java and Kotlin) sees the inherited constants; library bytecode's getstatic
     * androidx/appcompat/R$attr.x resolves through the superclass at run time.
     */
    static void writeInheritingR(Path gen, String mainPkg, Collection<String> pkgs) throws IOException {
        // Relies on the package-folder layout the -m flag produced.
        Path mainR = gen.resolve(mainPkg.replace('.', '/')).resolve("R.java");
        String src = Files.readString(mainR, StandardCharsets.UTF_8);
        // Nested class names are collected before the rewrite below changes their declarations.
        Matcher c = Pattern.compile("public static final class (\\w+) \\{").matcher(src);
        List<String> types = new ArrayList<>();
        while (c.find()) types.add(c.group(1));
        // Dropping final from the nested classes lets the per-package classes extend them; their
        // constant fields keep their modifiers.
        Files.writeString(mainR, src.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"), StandardCharsets.UTF_8);
        for (String p : pkgs) {
            StringBuilder sb = new StringBuilder("/* generated by tools/AndroidRes.java: the resources of " + mainPkg + ".R */\n");
            sb.append("package ").append(p).append(";\n\npublic final class R {\n    private R() {}\n");
            // For type string this emits a final class string extending mainPkg.R.string with a
            // private constructor, so it adds nothing and cannot be instantiated.
            for (String t : types)
                sb.append("    public static final class ").append(t).append(" extends ").append(mainPkg).append(".R.").append(t)
                  .append(" { private ").append(t).append("() {} }\n");
            sb.append("}\n");
            Path f = gen.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A missing flag throws; for a repeated flag the last value given wins.
     */
    static String one(Map<String, List<String>> o, String k) {
        List<String> v = o.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k);
        return v.get(v.size() - 1);
    }
}
