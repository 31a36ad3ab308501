#!/usr/bin/env python3
"""Rewrites app/files-out.txt: the files of src/main/java that do not compile yet.

Run from the project's root after `mvn -o -q install -DskipTests -pl android` (for the R classes):
    python3 tools/files-out.py
Compiles src/main/java with stubs/ the way the build does (Kotlin first with the Java sources in
view, then javac), drops every file that reports an error, and repeats until what is left
compiles. Each dropped file is listed with the first error it gave.
"""
import glob, os, re, subprocess, sys, tempfile

ROOT = os.getcwd()
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')
OUT_LIST = os.path.join(ROOT, 'app/files-out.txt')


def classpath():
    out = os.path.join(tempfile.gettempdir(), 'files-out-cp.txt')
    subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                    '-Dmdep.includeScope=test'], cwd=os.path.join(ROOT, 'app'), check=True,
                   stdout=subprocess.DEVNULL)
    jars = open(out).read().strip().split(':')
    return ':'.join(os.path.join(ROOT, 'android/target/classes') if '/android-1.0-SNAPSHOT' in j else j
                    for j in jars)


def kotlin_compiler():
    repo = os.path.expanduser('~/.m2/repository/org/jetbrains')
    names = ['kotlin/kotlin-compiler-embeddable/*/kotlin-compiler-embeddable-*.jar',
             'kotlin/kotlin-stdlib/*/kotlin-stdlib-[0-9]*.jar', 'kotlin/kotlin-script-runtime/*/*.jar',
             'kotlin/kotlin-reflect/*/kotlin-reflect-*.jar', 'kotlin/kotlin-daemon-embeddable/*/*.jar',
             'kotlinx/kotlinx-coroutines-core-jvm/*/*.jar', 'annotations/13.0/annotations-13.0.jar']
    return ':'.join(sorted(glob.glob(os.path.join(repo, n)))[-1] for n in names)


def files(folder, ext):
    return sorted(glob.glob(os.path.join(folder, '**', '*' + ext), recursive=True))


def main():
    cp, kc = classpath(), kotlin_compiler()
    java, kt = files(SRC, '.java'), files(SRC, '.kt')
    stub_java, stub_kt = files(STUBS, '.java'), files(STUBS, '.kt')
    tmp = tempfile.mkdtemp()
    out, reasons = set(), {}
    while True:
        changed = False
        while True:
            kin = [f for f in kt if f not in out]
            kdir = os.path.join(tmp, 'k')
            subprocess.run(['rm', '-rf', kdir])
            args = os.path.join(tmp, 'kargs')
            open(args, 'w').write('\n'.join(kin + stub_kt + [f for f in java if f not in out] + stub_java))
            p = subprocess.run(['java', '-Xmx3g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                                '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-classpath', cp, '-d', kdir,
                                '@' + args], capture_output=True, text=True)
            errs = [(os.path.join(ROOT, f), m) for f, m in
                    re.findall(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+:? error: (.*)$', p.stderr, re.M)]
            bad = {f for f, _ in errs if f in kin}
            for f, m in errs:
                reasons.setdefault(f, m)
            if p.returncode != 0 and not bad:
                sys.exit('kotlinc failed outside src/main/java:\n' + p.stderr[-3000:])
            if not bad:
                break
            out |= bad
            changed = True
        jdir = os.path.join(tmp, 'j')
        subprocess.run(['rm', '-rf', jdir])
        args = os.path.join(tmp, 'jargs')
        open(args, 'w').write('\n'.join([f for f in java if f not in out] + stub_java))
        p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', jdir,
                            '-cp', cp + ':' + kdir, '@' + args], capture_output=True, text=True)
        errs = [(os.path.join(ROOT, f), m) for f, m in
                re.findall(r'^(\S+\.java):\d+: error: (.*)$', p.stderr, re.M)]
        bad = {f for f, _ in errs}
        if any(f.startswith(STUBS) for f in bad):
            sys.exit('stubs/ does not compile:\n' + p.stderr[:3000])
        for f, m in errs:
            reasons.setdefault(f, m)
        if bad:
            out |= bad
            changed = True
        if not changed:
            break
    with open(OUT_LIST, 'w') as o:
        o.write('# First-commit files (under src/main/java) that are not in the build yet, with the first error each gave.\n')
        o.write('# tools/stage-sources.sh leaves these out; tools/files-out.py rewrites this list.\n')
        for f in sorted(out):
            o.write(os.path.relpath(f, SRC) + '\t# ' + reasons.get(f, '') + '\n')
    print(len(java) + len(kt) - len(out), 'files in,', len(out), 'out')


main()
