#!/usr/bin/env bash
# Explodes the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (target/classes, target/test-classes), and runs Debian's aapt over app + AAR resources.
# usage: android-res.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK APP_PACKAGE [SKIP_R_PACKAGES(colon-separated)]
set -euo pipefail
B=$1; T=$2; FW=$3; APP_PKG=$4; SKIP=":${5:-}:"
AARS=$T/aars
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. explode AARs; unzip classes.jar + libs/*.jar into the output dirs
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  mkdir -p "$dest" "$AARS/$kind"
  for f in "$AARS/$kind-files"/*.aar; do
    [ -e "$f" ] || continue
    d=$AARS/$kind/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
      done
    fi
  done
done

# 2. make AAR resources digestible for aapt 1 (Debian, API 29 framework):
#    - aapt2-only shorthand <id name="x"/>  ->  <item type="id" name="x"/>
#    - duplicate <attr> lines inside one <declare-styleable> (constraintlayout 2.1.4) -> keep the first
#    - format="..." on a framework attr inside a declare-styleable (constraintlayout 2.1.4) -> dropped
#    - @id/x referenced but only declared later with @+id/x (material 1.6.0 layouts) -> declared in values/zz_aapt1_ids.xml
#    - <dimen>30%</dimen> (material 1.6.0) -> <item type="dimen" format="fraction">
#    - resource dirs for API 30+ (-v30 ... -v39, e.g. values-v31 using @android:color/system_*) -> deleted
#    - android:* attributes the API-29 framework-res.apk lacks (android:lStar from androidx.core 1.7+) -> dropped
FW_ATTRS=$T/aapt-framework-attrs.txt
if [ ! -s "$FW_ATTRS" ] || [ "$FW" -nt "$FW_ATTRS" ]; then
  aapt dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x01[0-9a-f]+ android:attr/[A-Za-z_]+' \
    | sed 's#.*android:attr/#android:#' | sort -u > "$FW_ATTRS"
fi
for d in "$AARS"/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ ! -f "$d/.patched" ] || continue
  find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  UNKNOWN=$(grep -rhoE 'android:[a-zA-Z]+' "$d/res" | sort -u | comm -23 - "$FW_ATTRS" | grep -vE '^android:(Animation|TextAppearance|Theme|Widget|anim|attr|integer|state|style|color|drawable|dimen|string|id|layout|bool|array)$' || true)
  find "$d/res" -name '*.xml' | while read -r x; do
    if [[ "$x" == */values*/* ]]; then
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' "$x"
      sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' "$x"
      sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$x"
      awk '/<declare-styleable/{inside=1; delete seen} /<\/declare-styleable>/{inside=0}
           { if (inside && match($0, /<attr name="[^"]+"[[:space:]]*\/>/)) { n=substr($0,RSTART,RLENGTH); if (n in seen) next; seen[n]=1 } print }' "$x" > "$x.tmp" && mv "$x.tmp" "$x"
    fi
    for a in $UNKNOWN; do
      sed -i -E "/<attr name=\"$a\"[^>]*\/>/d; /<item name=\"$a\">/d; s# $a=\"[^\"]*\"##g" "$x"
    done
  done
  IDS=$(grep -rhoE '"@id/[A-Za-z0-9_]+"' "$d/res" | sort -u | sed -E 's#"@id/([A-Za-z0-9_]+)"#<item type="id" name="\1"/>#' || true)
  if [ -n "$IDS" ]; then mkdir -p "$d/res/values"; printf '<resources>\n%s\n</resources>\n' "$IDS" > "$d/res/values/zz_aapt1_ids.xml"; fi
  [ -z "$UNKNOWN" ] || echo "patched out of $(basename "$d"): $UNKNOWN"
  touch "$d/.patched"
done

# 3. hand-written R classes in the sources (fixed ids, aapt2 type order) -> public.xml, so that aapt
#    gives those resources exactly those ids (and every other resource of those types avoids them)
PUB=$T/generated-res/public
rm -rf "$PUB"; mkdir -p "$PUB/values"
SRC_DIRS=(); for s in "$B/src/main/java" "$B/src/main/kotlin"; do [ -d "$s" ] && SRC_DIRS+=("$s"); done
HAND_R=$({ [ ${#SRC_DIRS[@]} -eq 0 ] || find "${SRC_DIRS[@]}" -name R.java; } | sort)
# packages with a hand-written R must not get an aapt R as well (duplicate class)
for f in $HAND_R; do SKIP="$SKIP$(grep -m1 -oE '^package [A-Za-z0-9_.]+' "$f" | cut -d' ' -f2):"; done
for f in $HAND_R; do
  # both "static final int x = N;" and "x = N;" inside a static block; class braces on either line
  awk 'function h2d(h,  i,n,c) { n=0; h=tolower(substr(h,3)); for (i=1;i<=length(h);i++) { c=index("0123456789abcdef", substr(h,i,1))-1; n=n*16+c }; return n }
       /final class [A-Za-z_]+/ { for (i=1;i<=NF;i++) if ($i=="class") { t=$(i+1); sub(/\{.*/,"",t) } }
       t!="styleable" && match($0, /[A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/) {
         s=substr($0,RSTART,RLENGTH); sub(/ *;$/,"",s); split(s,kv,/ *= */);
         v=kv[2]; if (v ~ /^0x/) v=h2d(v);
         printf "%s %s 0x%08x\n", t, kv[1], v }' "$f"
done | sort -u > "$T/hand-r-ids-all.txt"
DUP=$(awk '{print $1, $3}' "$T/hand-r-ids-all.txt" | sort | uniq -d)
[ -z "$DUP" ] || { echo "hand R classes give one id to two names: $DUP" >&2; exit 1; }
DUPN=$(awk '{print $1, $2}' "$T/hand-r-ids-all.txt" | sort | uniq -d)
[ -z "$DUPN" ] || { echo "hand R classes give one name two ids: $DUPN" >&2; exit 1; }
# entries that no resource defines need no resource: keep only the names the resources define
# (a first aapt pass without public.xml lists them)
SYM=$T/aapt-symbols; rm -rf "$SYM"; mkdir -p "$SYM"
ALLRES=(-S "$B/src/main/res"); for d in "$AARS"/main/*/; do [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && ALLRES+=(-S "${d%/}/res"); done
aapt package -f --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" "${ALLRES[@]}" \
  -I "$FW" --output-text-symbols "$SYM" -J "$SYM" >/dev/null
awk 'NR==FNR { if ($1=="int") have[$2" "$3]=1; next } ($1" "$2) in have' "$SYM/R.txt" "$T/hand-r-ids-all.txt" > "$T/hand-r-ids.txt"
{ echo '<resources>'; awk '{printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, $2, $3}' "$T/hand-r-ids.txt"; echo '</resources>'; } > "$PUB/values/public.xml"
echo "public.xml: $(wc -l < "$T/hand-r-ids.txt") of $(wc -l < "$T/hand-r-ids-all.txt") fixed ids from hand-written R classes (the others name no resource yet)"

# 4. aapt: app res first (wins), then every AAR res dir
RES=(-S "$B/src/main/res" -S "$PUB")
PKGS=(); OWNPKGS=()
for d in "$AARS"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] || continue
  case "$SKIP" in *":$pkg:"*) continue;; esac
  [ "$pkg" = "$APP_PKG" ] && continue
  # only packages whose classes really use their R class
  if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$")" != 0 ]; then PKGS+=("$pkg"); fi
done
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
# the app's own packages whose R the code names (com.raltedex.live.module_smv_play.R ...) get the app's R too
# (named in full, or used bare as R.x.y in a file of that package that imports no R)
OWN=$( { grep -rhoE '\bcom\.raltedex(\.[a-z0-9_]+)+\.R\b' "$B/src/main/java" | sed 's/\.R$//'
  grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.[A-Za-z0-9_]+' "$B/src/main/java" | xargs -r grep -L -E '^import .*\.R;?$' \
    | xargs -r grep -h -m1 -oE '^package [a-z0-9_.]+' | cut -d' ' -f2; } | sort -u)
for pkg in $OWN; do
  case "$SKIP" in *":$pkg:"*) continue;; esac
  [ "$pkg" = "$APP_PKG" ] || OWNPKGS+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}:${OWNPKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
# library R classes go to a second root that only javac compiles (kotlinc sees just the app R)
LIBS=$T/generated-sources/r-libs
rm -rf "$LIBS"; mkdir -p "$LIBS"
for pkg in "${PKGS[@]}"; do
  rel=${pkg//.//}
  mkdir -p "$LIBS/$rel"; mv "$GEN/$rel/R.java" "$LIBS/$rel/R.java"
done
echo "aapt: $(ls "$T/resources.ap_") R packages: ${#PKGS[@]} + $APP_PKG"
