#!/bin/sh
# a14's private build copy: current pom list, minus given excludes, tests limited to a14's.
cd /work/main
python3 - "$@" <<'PY'
import sys,re
s=open('pom.xml').read()
for pat in sys.argv[1:]:
    s='\n'.join(l for l in s.split('\n') if not (('<exclude name=' in l) and pat in l))
s=s.replace('<execution><id>java-test-compile</id><phase>test-compile</phase><goals><goal>testCompile</goal></goals></execution>',
 '<execution><id>java-test-compile</id><phase>test-compile</phase><goals><goal>testCompile</goal></goals><configuration><testIncludes><include>com/live/**</include><include>android/**</include><include>com/normelia/cleaner/ui/WallPaper*</include><include>com/normelia/cleaner/DynamicGuide*</include><include>ease/scan4/DeviceStorage*</include></testIncludes></configuration></execution>')
import os
if os.path.isdir('.a14-pending') and os.environ.get('PENDING'):
    s=s.replace('<copy todir="${project.build.directory}/src">','<copy todir="${project.build.directory}/src"><fileset dir="${basedir}/.a14-pending"/>',1)
open('.fix-a14.xml','w').write(s)
PY
