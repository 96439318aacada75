#!/usr/bin/env python3
"""Staged build helper.
  tools/stage.py errors [PREFIX]
                          compile every first-commit file (an empty left-out list) and print the
                          errors of the files that left-out.txt names (under PREFIX: all of them), by file
  tools/stage.py fix      grow left-out.txt until the app module compiles (a developer's tool:
                          the list is meant only to shrink; run it once, after the list's start)
Needs the parent and libs installed: mvn -B install -N; mvn -B install -pl libs -DskipTests."""
import os, re, subprocess, sys, tempfile
TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(TOP, "left-out.txt")
ERR = re.compile(r"^\[ERROR\] (?:file://)?\S*?/staged-src/([^:\s]+\.(?:kt|java)):\[?(\d+)[:,](\d+)\]? (.*)")

def compile_with(listfile):
    p = subprocess.run(["mvn", "-B", "-pl", "app", "compile", f"-Dleft.out={listfile}"],
                       cwd=TOP, capture_output=True, text=True)
    errs = {}
    last = None
    for line in p.stdout.splitlines():
        m = ERR.match(line)
        if m:
            last = m.group(1)
            e = f"{m.group(2)}:{m.group(3)} {m.group(4)}"
            if e not in errs.setdefault(last, []):
                errs[last].append(e)
    return p.returncode == 0, errs, p.stdout

def read_list():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")]

def main(cmd):
    if cmd == "errors":
        with tempfile.NamedTemporaryFile("w", suffix=".txt") as empty:
            empty.write("#\n"); empty.flush()
            ok, errs, out = compile_with(empty.name)
        left = read_list()
        prefix = sys.argv[2] if len(sys.argv) > 2 else None
        for f in left:
            if prefix and not f.startswith(prefix):
                continue
            print(f"== {f}: {len(errs.get(f, []))} errors" + ("" if f in errs else " (none of its own: it waits on other left-out files)"))
            for e in errs.get(f, [])[: None if prefix else 40]:
                print("   ", e)
        print(f"{len(left)} files left out; {sum(len(v) for k, v in errs.items() if k in left)} errors in them")
    elif cmd == "fix":
        while True:
            ok, errs, out = compile_with(LIST)
            if ok:
                print("compiles"); return
            new = sorted(set(errs) - set(read_list()))
            if not new:
                print(out[-4000:]); sys.exit("fails, and no first-commit file is to blame")
            with open(LIST, "a") as f:
                f.writelines(n + "\n" for n in new)
            print(f"+{len(new)} files left out")

main(sys.argv[1] if len(sys.argv) > 1 else "errors")
