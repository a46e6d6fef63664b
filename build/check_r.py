#!/usr/bin/env python3
"""Lists each R.<type>.<name> that the code (src/main/java, stubs/) takes from the app's R (or an own
module's R, merged into it) and that target/r-txt/R.txt (written by the build's aapt run) lacks."""
import os
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import gen_res  # noqa: E402

have = set()
with open(os.path.join(gen_res.BASE, 'target', 'r-txt', 'R.txt'), encoding='utf-8') as f:
    for line in f:
        parts = line.split(' ')
        if len(parts) >= 3:
            have.add((parts[1], parts[2]))
code = gen_res.Code()
missing = sorted((t, n) for t, names in code.uses.items() for n in names if (t, n) not in have)
used = sum(len(v) for v in code.uses.values())
for t, n in missing:
    if t == 'styleable' and n in gen_res.W2_INDEX:
        print('missing R.styleable.%s (shrunk index of W2: read R.styleable.W2_%s)' % (n, gen_res.W2_INDEX[n][0]))
    else:
        print('missing R.%s.%s' % (t, n))
print('%d names used, %d missing' % (used, len(missing)))
sys.exit(1 if missing else 0)
