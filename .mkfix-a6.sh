#!/bin/sh
# builds .fix-a6.xml: pom.xml less the excludes of area-6 files, plus .a6-pending and /tmp/a6stubs (local stand-ins) as
# sources; tests from /tmp/a6tests (a copy of area-6 tests only, as others' tests may not build here)
cd /work/main
rm -rf /tmp/a6tests; mkdir -p /tmp/a6tests
(cd src/test/java && cp --parents ease/source/RunningApps.java ease/app/FreshProcess.java com/normelia/module/boost/*Test.java com/normelia/module/cpucooler/*Test.java com/normelia/module/battery/*Test.java com/normelia/module/result/*Test.java /tmp/a6tests/ 2>/dev/null)
# local stand-ins only for classes the pom still leaves out
rm -rf /tmp/a6stubs-on; mkdir -p /tmp/a6stubs-on
(cd /tmp/a6stubs && find . -name '*.java' | while read f; do f=${f#./}; grep -q "exclude name=\"$f\"" /work/main/pom.xml && cp --parents "$f" /tmp/a6stubs-on/; done)
grep -v -E 'exclude name="(com/normelia/module/(boost|cpucooler|battery|result)/|ease/animation/|ease/presenter/ListLoadPresenter'"${EXTRA:+|$EXTRA}"')' pom.xml \
 | sed -e 's#<source>${basedir}/stubs</source>#<source>${basedir}/stubs</source><source>${basedir}/.a6-pending</source><source>/tmp/a6stubs-on</source>#' \
       -e 's#<sourceDir>${basedir}/stubs</sourceDir>#<sourceDir>${basedir}/stubs</sourceDir><sourceDir>${basedir}/.a6-pending</sourceDir><sourceDir>/tmp/a6stubs-on</sourceDir>#' \
       -e 's#<sourceDirs><sourceDir>${basedir}/src/test/java</sourceDir></sourceDirs>#<sourceDirs><sourceDir>/tmp/a6tests</sourceDir></sourceDirs>#' \
       -e "s#<!-- NOT-YET-BUILT:END -->#$(for f in $SKIP; do printf '<exclude name=\"%s\"/>' $f; done)<!-- NOT-YET-BUILT:END -->#" \
       -e 's#<sourceDirectory>${project.build.directory}/src</sourceDirectory>#<sourceDirectory>${project.build.directory}/src</sourceDirectory><testSourceDirectory>/tmp/a6tests</testSourceDirectory>#' > .fix-a6.xml
