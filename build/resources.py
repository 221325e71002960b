#!/usr/bin/env python3
"""The build's resource step, run by Maven before compiling (also on its own: python3 build/resources.py).

Unzips the AARs that maven-dependency-plugin copied under target/aar/, puts their classes on the
class path (target/classes, or target/test-classes for test-only AARs), rewrites their resources
into the form Debian's aapt 1 reads, links them with src/main/res against the API 29 framework,
and writes R.java for the app and for each library package, BuildConfig, the resources apk and
Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
PACKAGE = "com.gallerio.radvidnuevencris"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
GEN = os.path.join(T, "generated-sources/aapt")


def unpack_classes(aars, dest):
    """Unzips each AAR's classes.jar and libs/*.jar into dest, once per set of AARs."""
    stamp = os.path.join(T, "aar", os.path.basename(dest) + ".stamp")
    names = "\n".join(sorted(aars))
    if os.path.exists(stamp) and open(stamp).read() == names:
        return
    shutil.rmtree(dest, ignore_errors=True)  # no stale classes from another set of AARs
    for aar in sorted(aars):
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.endswith("/") and not re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n):
                            z.extract(n, dest)
    open(stamp, "w").write(names)


def rewrite_res(src, dst):
    """Copies an AAR's res folder, rewritten for aapt 1; folders for API 30 and later are dropped."""
    for d in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy(p, os.path.join(dst, d, f))
                continue
            s = open(p, encoding="utf-8").read()
            if d.startswith("values"):
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
                s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
                s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                           r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
            else:
                s = s.replace('="@id/', '="@+id/')
            open(os.path.join(dst, d, f), "w", encoding="utf-8").write(s)


def r_java(package, lines):
    """R.java text for package from R.txt lines ("int type name value")."""
    types = {}
    for ln in lines:
        kind, typ, name, value = ln.split(" ", 3)
        types.setdefault(typ, []).append((kind, name, value))
    out = [f"package {package};\n\npublic final class R {{"]
    for typ in sorted(types):
        out.append(f"  public static final class {typ} {{")
        for kind, name, value in types[typ]:
            value = value.replace("{", "{ ").strip()
            if kind == "int[]":
                value = "new int[] " + value
            out.append(f"    public static {kind} {name} = {value};")
        out.append("  }")
    out.append("}\n")
    return "\n".join(out)


def unzip_aars(kind):
    """Unzips each AAR that maven-dependency-plugin copied to target/aar/<kind>-files."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, "aar", kind + "-files", "*.aar"))):
        lib = os.path.join(T, "aar", kind, os.path.basename(aar)[:-4])
        if not os.path.isdir(lib):
            zipfile.ZipFile(aar).extractall(lib)
        libs.append(lib)
    return libs


def main():
    libs = unzip_aars("main")
    unpack_classes(libs, os.path.join(T, "classes"))
    unpack_classes(unzip_aars("test"), os.path.join(T, "test-classes"))

    res_dirs, lib_packages = [os.path.join(ROOT, "src/main/res")], {}
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    for lib in libs:
        res = os.path.join(lib, "res")
        manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.exists(os.path.join(lib, "R.txt")):
            lib_packages.setdefault(pkg, []).append(os.path.join(lib, "R.txt"))
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(T, "aar-res", os.path.basename(lib))
            rewrite_res(res, dst)
            res_dirs.append(dst)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", GEN, "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)

    symbols = {}
    for ln in open(os.path.join(T, "R.txt")):
        kind, typ, name, value = ln.rstrip("\n").split(" ", 3)
        symbols[(typ, name)] = ln.rstrip("\n")
    for pkg, txts in lib_packages.items():
        if pkg == PACKAGE:
            continue
        wanted = []
        for txt in txts:
            for ln in open(txt):
                parts = ln.split(" ", 3)
                if len(parts) == 4 and (parts[1], parts[2]) in symbols:
                    wanted.append(symbols[(parts[1], parts[2])])
        folder = os.path.join(GEN, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w").write(r_java(pkg, dict.fromkeys(wanted)))

    folder = os.path.join(GEN, *PACKAGE.split("."))
    open(os.path.join(folder, "BuildConfig.java"), "w").write(
        f"package {PACKAGE};\n\npublic final class BuildConfig {{\n"
        f"  public static final boolean DEBUG = true;\n"
        f"  public static final String APPLICATION_ID = \"{PACKAGE}\";\n}}\n")

    config = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        f"android_merged_manifest={MANIFEST}\n"
        f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
        f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main()
