#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources) before compiling.

1. Unzips each AAR that copy-dependencies put in target/aar (target/aar-test for test-only ones):
   classes.jar and libs/*.jar into target/classes (target/test-classes), res/ and R.txt kept in
   target/aar-x/<name>. Consumed AARs are deleted, so an old version never lingers there.
   Classes of served AARs built for the support library get their android.support names jetified.
2. Rewrites the forms of AAR resources that aapt v1 rejects, in the unzipped copy only.
3. Links src/main/res with the AARs' res through aapt v1 against framework-res.apk: the app's R
   (final ids) into target/generated-sources/r, R.txt into target/r-txt, the resource table into
   target/resources.ap_ (Robolectric reads it).
4. Writes one R class a library package, from that library's R.txt with the app's final ids.
5. Copies src/main/java, less the files in build/not-compiling.txt, to target/src-main.
6. For the stand-in backend (stubs/server): writes target/backend/hosts, mapping every .example host
   the sources name to a loopback address of this worktree, and a self-signed certificate for those
   names (server.p12, and truststore.p12 for the test JVM), made with keytool.
"""
import hashlib
import filecmp
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
APP_PACKAGE = 'com.aldemex.activity'
SRC = os.path.join(BASE, 'src', 'main', 'java')
RES = os.path.join(BASE, 'src', 'main', 'res')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
GEN_R = os.path.join(TARGET, 'generated-sources', 'r')
AARX = os.path.join(TARGET, 'aar-x')


def unzip_aars(folder, classes):
    os.makedirs(classes, exist_ok=True)
    found = sorted(glob.glob(os.path.join(TARGET, folder, '*.aar')))
    for aar in found:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(AARX, name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.startswith('META-INF/versions/'):
                            continue
                        data = None
                        if member.endswith('.class') and not member.startswith(('androidx/', 'android/')):
                            data = z.read(member)
                        if data and b'android/support/' in data:
                            os.makedirs(os.path.dirname(os.path.join(classes, member)), exist_ok=True)
                            with open(os.path.join(classes, member), 'wb') as f:
                                f.write(jetify(data))
                        else:
                            z.extract(member, classes)
        os.remove(aar)
        fix_resources(os.path.join(out, 'res'))
    return found


# Served AARs built for the old support library (refresh-layout-kernel, arouter-api, logger) name
# android.support classes in their bytecode; as jetifier did, point those names at AndroidX.
SUPPORT_TO_ANDROIDX = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
}
SUPPORT_NAME = re.compile(rb'android/support/[A-Za-z0-9_/]+')


def jetify_name(m):
    name = m.group(0).decode()
    for old, new in SUPPORT_TO_ANDROIDX.items():
        if name == old or (old.endswith('/') and name.startswith(old)):
            return (new + name[len(old):]).encode()
    return m.group(0)


def jetify(data):
    """Rewrites the class file's constant-pool strings that name mapped android.support classes."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 15: 3}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = SUPPORT_NAME.sub(jetify_name, data[pos + 3:pos + 3 + length])
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


ATTR_ANDROID_FORMAT = re.compile(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"')
ATTR_FORMAT_ANDROID = re.compile(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>')


def fix_resources(res):
    """aapt v1 (Android 10) rejects some newer forms: rewrite them in the unzipped copy."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            macros.update((n, v.strip()) for n, v in MACRO.findall(f.read()))

    def macro(m):
        value = m.group(1)
        while value.startswith('@macro/'):
            value = macros.get(value[7:], value)
        return value

    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = ATTR_ANDROID_FORMAT.sub(r'\1', text)
        new = ATTR_FORMAT_ANDROID.sub(r'<attr \1', new)
        new = re.sub(r'(@macro/[A-Za-z0-9_.]+)', macro, new)
        if not os.path.basename(os.path.dirname(path)).startswith('values'):
            new = re.sub(r'"@id/', '"@+id/', new)
        new = re.sub(r'<id\s+name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', new)
        new = re.sub(r'\s*<macro\b[^>]*>.*?</macro>', '', new, flags=re.S)
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        new = re.sub(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>', '', new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        new = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def aar_dirs():
    return sorted(d for d in glob.glob(os.path.join(AARX, '*')) if os.path.isdir(d))


def aar_package(d):
    path = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(path):
        return None
    with open(path, encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def run_aapt(framework):
    os.makedirs(GEN_R, exist_ok=True)
    os.makedirs(os.path.join(TARGET, 'r-txt'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', framework, '-J', GEN_R,
           '--output-text-symbols', os.path.join(TARGET, 'r-txt'),
           '-F', os.path.join(TARGET, 'resources.ap_')]
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in aar_dirs():
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout)
        sys.exit('aapt failed')


def read_symbols(path):
    entries = []
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.strip().split(' ', 3)
            if len(parts) == 4:
                entries.append(parts)
    return entries


def write_library_r():
    app = {(t, n): v for _, t, n, v in read_symbols(os.path.join(TARGET, 'r-txt', 'R.txt'))}
    done = {APP_PACKAGE}
    for d in aar_dirs():
        pkg = aar_package(d)
        rtxt = os.path.join(d, 'R.txt')
        if not pkg or pkg in done or not os.path.exists(rtxt):
            continue
        done.add(pkg)
        rel = pkg.replace('.', '/') + '/R.java'
        if os.path.exists(os.path.join(SRC, rel)):
            continue
        types = {}
        for kind, t, n, _ in read_symbols(rtxt):
            if (t, n) in app:
                types.setdefault(t, []).append((kind, n, app[(t, n)]))
            elif n.endswith('_android_lStar') and (t, n[:-len('_android_lStar')] + '_lStar') in app:
                # android:lStar is dropped for aapt v1: the code reading it reads the library's lStar
                types.setdefault(t, []).append((kind, n, app[(t, n[:-len('_android_lStar')] + '_lStar')]))
        out = [f'package {pkg};\n\npublic final class R {{']
        for t in sorted(types):
            out.append(f'  public static final class {t} {{')
            for kind, n, v in types[t]:
                out.append(f'    public static {kind} {n} = {"new int[]" if kind == "int[]" else ""}{v};')
            out.append('  }')
        out.append('}\n')
        path = os.path.join(GEN_R, rel)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as f:
            f.write('\n'.join(out))


def excluded():
    files, dirs = set(), []
    with open(os.path.join(BASE, 'build', 'not-compiling.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.strip()
            if not line or line.startswith('#'):
                continue
            (dirs.append(line) if line.endswith('/') else files.add(line))
    # TRY_INCLUDE names a file listing paths to compile anyway, for trying a set that is still out.
    if os.environ.get('TRY_INCLUDE'):
        with open(os.environ['TRY_INCLUDE'], encoding='utf-8') as f:
            files -= {line.strip() for line in f}
    return files, tuple(dirs)


def copy_sources():
    files, dirs = excluded()
    dest = os.path.join(TARGET, 'src-main')
    wanted = set()
    for root, _, names in os.walk(SRC):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), SRC)
            if rel in files or rel.startswith(dirs):
                continue
            wanted.add(rel)
            out = os.path.join(dest, rel)
            src = os.path.join(root, name)
            if not os.path.exists(out) or not filecmp.cmp(src, out, shallow=False):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(src, out)
    for root, _, names in os.walk(dest):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), dest)
            if rel not in wanted:
                os.remove(os.path.join(root, name))


# Own modules whose code reads its own package's R (their resources are in src/main/res with the app's).
OWN_MODULES = ('com.aldemex.libvanke', 'com.aldemex.baseui', 'com.aldemex.baseui.notification',
               'com.bramerel.imagepreview', 'io.rong.imkit')


def write_module_r():
    """Each own module gets an R of final app ids holding the names that its code (the package's own
    files and those importing its R) reads."""
    app = {(t, n): (kind, v) for kind, t, n, v in read_symbols(os.path.join(TARGET, 'r-txt', 'R.txt'))}
    used = {pkg: set() for pkg in OWN_MODULES}
    for root, _, names in os.walk(SRC):
        for name in names:
            if not name.endswith(('.java', '.kt')):
                continue
            with open(os.path.join(root, name), encoding='utf-8', errors='replace') as f:
                text = f.read()
            m = re.search(r'^\s*import\s+([\w.]+)\.R\s*;?\s*$', text, re.M) or \
                re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            if m and m.group(1) in used:
                used[m.group(1)].update(re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)', text))
    for pkg in OWN_MODULES:
        rel = pkg.replace('.', '/') + '/R.java'
        if os.path.exists(os.path.join(SRC, rel)) or os.path.exists(os.path.join(BASE, 'stubs', rel)):
            continue
        types = {}
        for t, n in sorted(used[pkg]):
            if (t, n) in app:
                types.setdefault(t, []).append((n,) + app[(t, n)])
        out = [f'package {pkg};\n\npublic final class R {{']
        for t in sorted(types):
            out.append(f'  public static final class {t} {{')
            for n, kind, v in types[t]:
                out.append(f'    public static final {kind} {n} = {"new int[]" if kind == "int[]" else ""}{v};')
            out.append('  }')
        out.append('}\n')
        path = os.path.join(GEN_R, rel)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as f:
            f.write('\n'.join(out))


def backend_files():
    names = {'backend.example'}
    for folder in (SRC, os.path.join(BASE, 'stubs')):
        for root, _, files in os.walk(folder):
            for name in files:
                if name.endswith(('.java', '.kt')):
                    with open(os.path.join(root, name), encoding='utf-8', errors='replace') as f:
                        names.update(re.findall(r'://([a-z0-9.-]+\.example)\b', f.read()))
    h = int(hashlib.md5(BASE.encode()).hexdigest(), 16)
    address = '127.%d.%d.%d' % (1 + h % 250, 1 + (h >> 8) % 250, 1 + (h >> 16) % 250)
    out = os.path.join(TARGET, 'backend')
    os.makedirs(out, exist_ok=True)
    hosts = '127.0.0.1 localhost\n' + ''.join('%s %s\n' % (address, n) for n in sorted(names))
    path = os.path.join(out, 'hosts')
    store = os.path.join(out, 'server.p12')
    if os.path.exists(path) and os.path.exists(store) and open(path).read() == hosts:
        return
    for name in ('server.p12', 'truststore.p12', 'server.cer'):
        if os.path.exists(os.path.join(out, name)):
            os.remove(os.path.join(out, name))
    keytool = ['keytool', '-storepass', 'changeit', '-storetype', 'PKCS12', '-noprompt']
    san = ','.join('dns:' + n for n in sorted(names))
    subprocess.run(keytool + ['-genkeypair', '-keystore', store, '-alias', 'backend', '-keyalg', 'RSA',
                              '-keysize', '2048', '-validity', '3650', '-dname', 'CN=backend.example',
                              '-ext', 'SAN=' + san], check=True, stdout=subprocess.DEVNULL,
                   stderr=subprocess.DEVNULL)
    cer = os.path.join(out, 'server.cer')
    subprocess.run(keytool + ['-exportcert', '-keystore', store, '-alias', 'backend', '-file', cer],
                   check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    subprocess.run(keytool + ['-importcert', '-keystore', os.path.join(out, 'truststore.p12'),
                              '-alias', 'backend', '-file', cer], check=True, stdout=subprocess.DEVNULL,
                   stderr=subprocess.DEVNULL)
    with open(path, 'w') as f:
        f.write(hosts)


def main():
    framework = sys.argv[1]
    if glob.glob(os.path.join(TARGET, 'aar*', '*.aar')):
        shutil.rmtree(AARX, ignore_errors=True)
    unzip_aars('aar', os.path.join(TARGET, 'classes'))
    unzip_aars('aar-test', os.path.join(TARGET, 'test-classes'))
    run_aapt(framework)
    write_library_r()
    write_module_r()
    copy_sources()
    backend_files()


if __name__ == '__main__':
    main()
