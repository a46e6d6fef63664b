#!/usr/bin/env python3
"""Lists layouts in src/main/res/layout whose views have no order: a LinearLayout of two or more views
with no orientation, a match_parent view ahead of others along a LinearLayout, and three or more views
with no place in a FrameLayout, RelativeLayout or ConstraintLayout. Run: python3 build/check_layouts.py [layout names]"""
import os, sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
P = '{http://schemas.android.com/apk/res-auto}'
RES = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'res', 'layout')
PLACE = {'FrameLayout': lambda v: v.get(A + 'layout_gravity') or v.get(A + 'layout_margin') or v.get(A + 'layout_marginTop'),
         'RelativeLayout': lambda v: any(k.startswith(A + 'layout_') and k[len(A) + 7:] not in
                                          ('width', 'height', 'margin', 'weight') and not k.startswith(A + 'layout_margin') for k in v.attrib),
         'ConstraintLayout': lambda v: any(k.startswith(P + 'layout_constraint') for k in v.attrib)}


def kind(tag):
    tag = tag.split('.')[-1]
    for k in PLACE:
        if tag.endswith(k):
            return k
    return 'LinearLayout' if tag.endswith('LinearLayout') or tag == 'RadioGroup' else tag


def faults(group, out):
    kids = [v for v in group if not v.tag.startswith('{') and v.tag not in ('requestFocus', 'tag')
            and not v.tag.endswith(('.Group', '.Guideline', '.Barrier')) and v.get(A + 'visibility') != 'gone']
    k = kind(group.tag)
    if k == 'LinearLayout' and len(kids) > 1:
        # a RadioGroup stands vertical unless told otherwise
        vertical = group.get(A + 'orientation', 'vertical' if group.tag == 'RadioGroup' else None) == 'vertical'
        if group.get(A + 'orientation') is None and group.tag != 'RadioGroup':
            out.append('%s with no orientation (%d views)' % (group.tag, len(kids)))
        size = A + ('layout_height' if vertical else 'layout_width')
        for i, v in enumerate(kids[:-1]):
            if v.get(size) in ('match_parent', 'fill_parent') and not v.get(A + 'layout_weight'):
                out.append('%s %s is match_parent ahead of %d views' % (v.tag, v.get(A + 'id', ''), len(kids) - i - 1))
                break
    elif k in PLACE and len([v for v in kids if not PLACE[k](v)]) >= 3:
        out.append('%s: %d views with no place' % (group.tag, len([v for v in kids if not PLACE[k](v)])))
    for v in kids:
        faults(v, out)


names = sys.argv[1:] or sorted(f[:-4] for f in os.listdir(RES) if f.endswith('.xml'))
count = 0
for name in names:
    out = []
    try:
        root = ET.parse(os.path.join(RES, name + '.xml')).getroot()
    except (ET.ParseError, FileNotFoundError) as e:
        print('%s: %s' % (name, e))
        continue
    faults(root, out)
    for line in out:
        print('%s: %s' % (name, line))
    count += bool(out)
print('%d of %d layouts' % (count, len(names)), file=sys.stderr)
