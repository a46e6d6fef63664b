#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, process-classes) after both compilers.

ARouter finds its screens through the tables that its annotation processor (arouter-compiler)
writes for each @Route, @Autowired and @Interceptor. The processor runs here on the compiled
classes, so that Kotlin and Java screens are read alike, with the module name "app"; the tables
(package com.alibaba.android.arouter.routes) and the @Autowired injectors are then compiled into
target/classes. As the Android build's jetifier does for processors, the processor's name for the
support Fragment is pointed at the AndroidX Fragment.

Usage: arouter.py CLASSPATH (the compile class path; arouter-compiler is on it as 'provided').
"""
import os
import re
import zipfile
import shutil
import subprocess
import sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(TARGET, 'src-main')
CLASSES = os.path.join(TARGET, 'classes')
GEN = os.path.join(TARGET, 'generated-sources', 'arouter')
PROCESSORS = ','.join('com.alibaba.android.arouter.compiler.processor.' + p
                      for p in ('RouteProcessor', 'AutowiredProcessor', 'InterceptorProcessor'))


def annotated_classes():
    names = []
    for root, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            text = open(os.path.join(root, f), encoding='utf-8', errors='ignore').read()
            if 'com.alibaba.android.arouter.facade.annotation' not in text:
                continue
            if not re.search(r'@(Route|Autowired|Interceptor)\b', text):
                continue
            name = os.path.relpath(os.path.join(root, f), SRC).rsplit('.', 1)[0]
            if os.path.exists(os.path.join(CLASSES, name + '.class')):
                # InterceptorProcessor's check getInterfaces().contains(IInterceptor) holds only for
                # a class javac reads from source (a class file gives other type objects)
                interceptor = f.endswith('.java') and '@Interceptor' in text
                names.append(os.path.join(root, f) if interceptor else name.replace(os.sep, '.'))
    return sorted(names)


def injector_copy(name):
    """True for a screen whose injector stands in the sources, or whose @Autowired fields the
    processor refuses (private: a Kotlin property without @JvmField or lateinit), which would stop
    it from writing any injector."""
    base = os.path.join(SRC, name.replace('.', os.sep))
    if os.path.exists(base + '$$ARouter$$Autowired.kt') or os.path.exists(base + '$$ARouter$$Autowired.java'):
        return True
    kt = os.path.exists(base + '.kt')
    path = base + '.kt' if kt else (base + '.java' if os.path.exists(base + '.java') else name)
    text = open(path, encoding='utf-8', errors='ignore').read()
    for m in re.finditer(r'@Autowired\b', text):
        start = text.rfind('\n', 0, text.rfind('\n', 0, m.start())) + 1
        end = re.compile(r'\b(va[rl])\s|;').search(text, m.end())
        chunk = text[start:end.end() if end else len(text)]
        if (kt and 'JvmField' not in chunk and 'lateinit' not in chunk) or (not kt and 'private ' in chunk):
            return True
    return False


def jetified_processor(cp):
    """Writes the processor classes that name the support Fragment, naming the AndroidX Fragment
    instead; returns their folder, to stand first on the class path."""
    out = os.path.join(TARGET, 'arouter-proc')
    old, new = b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment'
    for jar in cp.split(os.pathsep):
        if os.path.basename(jar).startswith('arouter-compiler'):
            z = zipfile.ZipFile(jar)
            for name in z.namelist():
                data = z.read(name)
                if name.endswith('.class') and old in data:
                    data = data.replace(len(old).to_bytes(2, 'big') + old, len(new).to_bytes(2, 'big') + new)
                    os.makedirs(os.path.dirname(os.path.join(out, name)), exist_ok=True)
                    with open(os.path.join(out, name), 'wb') as f:
                        f.write(data)
    return out


def main():
    cp = sys.argv[1] + os.pathsep + CLASSES
    cp = jetified_processor(sys.argv[1]) + os.pathsep + cp
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    names = annotated_classes()
    # The processor writes the injectors of the screens that carry none in the sources.
    route, autowired, interceptor = PROCESSORS.split(',')
    for procs, some in ((route + ',' + interceptor, names), (autowired, [n for n in names if not injector_copy(n)])):
        subprocess.run(['javac', '-proc:only', '-processor', procs, '-AAROUTER_MODULE_NAME=app',
                        '-nowarn', '-implicit:none', '-cp', cp, '-s', GEN] + some, check=True)
    sources = [os.path.join(r, f) for r, _, fs in os.walk(GEN) for f in fs if f.endswith('.java')]
    subprocess.run(['javac', '-nowarn', '-proc:none', '-cp', cp, '-d', CLASSES] + sources, check=True)
    print('arouter: %d annotated classes, %d tables and injectors' % (len(names), len(sources)))


if __name__ == '__main__':
    main()
