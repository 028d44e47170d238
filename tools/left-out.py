#!/usr/bin/env python3
"""Writes README.md's list of first-commit files left out of the build from tools/not-compiled.txt.

Each line there is `path  # area: reason`. The reason's words sort the file into one of the three
groups PROJECT rules allow (a second copy of a built class; nothing calls it and it needs more than
small mends; it can't be made to compile); a line with no reason is a file still being joined.
Files that share area and reason are listed together, as brace lists per folder.
Run `python3 tools/left-out.py` to print the section, `--write` to replace it in README.md
(between the left-out markers).
"""
import collections, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
GROUPS = [
    ("second", "Second copies of classes that are built: older twins, compiled forms, duplicates"),
    ("nothing", "Nothing calls them, they are no screen, command or handler, and they need more than small mends"),
    ("cannot", "Can't be made to compile here"),
    ("pending", "Still being joined by the feature branches: no reason given yet"),
]


def group_of(reason):
    if not reason:
        return "pending"
    if "not served" in reason or "can't" in reason:
        return "cannot"
    if reason.startswith(("nothing calls", "nothing opens", "nothing starts")):
        return "nothing"
    if re.search(r"second|older|twin|copy|is built|made-up name|lambda of the compiled|with \w+$|Kotlin source", reason):
        return "second"
    return "nothing"


def braces(paths):
    by_dir = collections.OrderedDict()
    for p in sorted(paths):
        by_dir.setdefault(os.path.dirname(p), []).append(os.path.basename(p))
    parts = []
    for d, names in by_dir.items():
        exts = {os.path.splitext(n)[1] for n in names}
        if len(names) == 1:
            parts.append("`%s/%s`" % (d, names[0]))
        elif len(exts) == 1:
            parts.append("`%s/{%s}%s`" % (d, ",".join(os.path.splitext(n)[0] for n in names), exts.pop()))
        else:
            parts.append("`%s/{%s}`" % (d, ",".join(names)))
    return ", ".join(parts)


def section():
    entries = collections.OrderedDict((g, collections.OrderedDict()) for g, _ in GROUPS)
    with open(os.path.join(ROOT, "tools", "not-compiled.txt")) as f:
        for line in f:
            if not line.strip() or line.startswith("#"):
                continue
            path, _, note = line.partition("#")
            area, _, reason = note.strip().partition(": ")
            g = group_of(reason.strip())
            parts = path.strip().split("/")
            key = (area, reason.strip()) if g != "pending" else (parts[3] if parts[0] == "com" else parts[0], "")
            entries[g].setdefault(key, []).append(path.strip())
    out = []
    for g, title in GROUPS:
        if not entries[g]:
            continue
        count = sum(len(v) for v in entries[g].values())
        out += ["", "### %s (%d %s)" % (title, count, "file" if count == 1 else "files"), ""]
        for (area, reason), paths in sorted(entries[g].items()):
            out.append("- %s%s: %s" % (area, " — " + reason if reason else "", braces(paths)))
    return "\n".join(out[1:]) + "\n"


def main():
    text = section()
    if "--write" not in sys.argv:
        sys.stdout.write(text)
        return
    path = os.path.join(ROOT, "README.md")
    readme = open(path).read()
    start, end = "<!-- left-out:start -->\n", "<!-- left-out:end -->"
    i, j = readme.index(start) + len(start), readme.index(end)
    with open(path, "w") as f:
        f.write(readme[:i] + text + readme[j:])


if __name__ == "__main__":
    main()
