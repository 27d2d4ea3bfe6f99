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
import struct
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages besides the app's whose R the code imports; aapt writes the same R for each.
EXTRA_PACKAGES = ["com.dravelio.lib.chartwidgets", "com.caltenex.ble", "com.just.agentweb",
                  "com.tencent.bugly", "com.dravelio.frame"]


# AARs built against the support library, and the AndroidX names of the support classes they
# use (what Jetifier does in a Gradle build).
JETIFIED = ("refresh-layout-kernel",)
SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the support-library class names in a class file's constant pool."""
    if b"android/support/" not in data:
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            i += 2 if tag in (5, 6) else 1
            continue
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def unpack_classes(aar, dest):
    convert = os.path.basename(aar).startswith(JETIFIED)
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.startswith("META-INF/") or entry.endswith("/"):
                            continue
                        data = j.read(entry)
                        if convert and entry.endswith(".class"):
                            data = jetify(data)
                        target = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, "wb") as f:
                            f.write(data)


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


def main(base, target):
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
    main(sys.argv[1], sys.argv[2])
