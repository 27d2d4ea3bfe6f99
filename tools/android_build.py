#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources.

Puts each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes for
the test AARs, so javac and surefire see them; links src/main/res with every AAR's res through
Debian's aapt into target/resources.ap_, and writes R for the app and for every library package
into target/generated-sources/r.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages besides the app's whose R the code imports; aapt writes the same R for each.
EXTRA_PACKAGES = ["com.dravelio.lib.chartwidgets", "com.caltenex.ble", "com.just.agentweb",
                  "com.tencent.bugly"]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if not entry.startswith("META-INF/") and not entry.endswith("/"):
                            j.extract(entry, dest)


def min_version(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def rewrite(text):
    """aapt 1 reads the AARs' res once three newer forms are put back to older ones."""
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<declare-styleable.*?</declare-styleable>)',
                  lambda m: re.sub(r'<attr [^>]*name="android:[^>]*>',
                                   lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(1)),
                  text, flags=re.S)
    return text


def copy_res(aar, dest):
    """Copies an AAR's res into dest, leaving out folders for API 31 and later; its package."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        found = False
        for name in z.namelist():
            parts = name.split("/")
            if len(parts) != 3 or parts[0] != "res" or not parts[2] or min_version(parts[1]) >= 31:
                continue
            found = True
            target = os.path.join(dest, parts[1], parts[2])
            os.makedirs(os.path.dirname(target), exist_ok=True)
            data = z.read(name)
            if parts[1].startswith("values"):
                data = rewrite(data.decode("utf-8")).encode("utf-8")
            with open(target, "wb") as f:
                f.write(data)
    return package, found


def main(base):
    target = os.path.join(base, "target")
    classes = os.path.join(target, "classes")
    for kind, dest in (("main", classes), ("test", os.path.join(target, "test-classes"))):
        folder = os.path.join(target, "aar", kind)
        for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            unpack_classes(os.path.join(folder, aar), dest)

    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [os.path.join(base, "src", "main", "res")], list(EXTRA_PACKAGES)
    folder = os.path.join(target, "aar", "main")
    for aar in sorted(os.listdir(folder)):
        dest = os.path.join(res_root, aar[:-4])
        package, found = copy_res(os.path.join(folder, aar), dest)
        if found:
            res_dirs.append(dest)
        if package not in packages:
            packages.append(package)

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--extra-packages", ":".join(packages)]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for res in res_dirs:
        cmd += ["-S", res]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    main(sys.argv[1] if len(sys.argv) > 1 else ".")
